package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout group_send_activity.
 */
public class GroupSendActivityBinding extends PlainBinding {
    public GroupSendActivityBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
