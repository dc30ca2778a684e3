/*
 * Declares no fields of its own and only forwards the component and root to PlainBinding.
 */
package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout tmd_friend_fragment.
 */
public class TmdFriendFragmentBinding extends PlainBinding {
    public TmdFriendFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
