/*
 * Finds the check box once, in the constructor. setHandler connects the box and the two link views
 * to the matching ProtocolView methods.
 */
package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.base.account.R;
import com.base.account.widget.ProtocolView;

/**
 * Binding of the layout account_protocol_view: the box and the two links call the handler.
 */
public class ProtocolViewBinding extends PlainBinding {
    public final View checkBox;

    public ProtocolViewBinding(DataBindingComponent component, View root) {
        super(component, root);
        checkBox = root.findViewById(R.id.checkBox);
    }

    public void setHandler(ProtocolView handler) {
        checkBox.setOnClickListener(handler::onCheckClick);
        // The links are looked up again on each call and are not kept. Calling setHandler again
        // replaces all three listeners.
        getRoot().findViewById(R.id.userAgreement).setOnClickListener(handler::onUserAgreementClick);
        getRoot().findViewById(R.id.privacy).setOnClickListener(handler::onPrivacyClick);
    }
}
