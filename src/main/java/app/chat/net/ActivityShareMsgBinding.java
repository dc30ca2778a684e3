package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout activity_share_msg.
 */
public class ActivityShareMsgBinding extends PlainBinding {
    public ActivityShareMsgBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
