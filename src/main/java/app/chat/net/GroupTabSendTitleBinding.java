package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout group_tab_send_title.
 */
public class GroupTabSendTitleBinding extends PlainBinding {
    public GroupTabSendTitleBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
