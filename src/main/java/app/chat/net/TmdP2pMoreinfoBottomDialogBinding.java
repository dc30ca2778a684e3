/*
 * Adds nothing beyond PlainBinding; the constructor only passes along the component and the
 * dialog's root view.
 */
package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout tmd_p2p_moreinfo_bottom_dialog.
 */
public class TmdP2pMoreinfoBottomDialogBinding extends PlainBinding {
    public TmdP2pMoreinfoBottomDialogBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
