package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout group_send_create_activity.
 */
public class GroupSendCreateActivityBinding extends PlainBinding {
    public GroupSendCreateActivityBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
