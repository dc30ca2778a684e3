package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout activity_share_friend.
 */
public class ActivityShareFriendBinding extends PlainBinding {
    public ActivityShareFriendBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
