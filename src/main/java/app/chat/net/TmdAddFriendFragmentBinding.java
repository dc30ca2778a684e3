/*
 * Holds no view references of its own; construction just passes component and root to
 * PlainBinding.
 */
package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout tmd_add_friend_fragment.
 */
public class TmdAddFriendFragmentBinding extends PlainBinding {
    public TmdAddFriendFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
