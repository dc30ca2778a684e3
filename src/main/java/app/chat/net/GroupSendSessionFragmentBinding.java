/*
 * Data binding for its layout with no view fields of its own; it passes the component and root
 * straight to PlainBinding.
 */
package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout group_send_session_fragment.
 */
public class GroupSendSessionFragmentBinding extends PlainBinding {
    public GroupSendSessionFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
