package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout group_send_title.
 */
public class GroupSendTitleBinding extends PlainBinding {
    public GroupSendTitleBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
