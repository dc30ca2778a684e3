/*
 * Data binding for its layout with no view fields of its own; it passes the component and root
 * straight to PlainBinding.
 */
package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout fragment_share_msg_result.
 */
public class FragmentShareMsgResultBinding extends PlainBinding {
    public FragmentShareMsgResultBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
