package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout group_send_session_activity.
 */
public class GroupSendSessionActivityBinding extends PlainBinding {
    public GroupSendSessionActivityBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
