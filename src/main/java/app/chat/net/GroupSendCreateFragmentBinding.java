package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout group_send_create_fragment.
 */
public class GroupSendCreateFragmentBinding extends PlainBinding {
    public GroupSendCreateFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
