/*
 * Adds nothing beyond PlainBinding; the constructor only passes along the component and root view.
 */
package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout tmd_friend_info_fragment.
 */
public class TmdFriendInfoFragmentBinding extends PlainBinding {
    public TmdFriendInfoFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
