/*
 * Holds no view references of its own; construction just passes component and root to
 * PlainBinding.
 */
package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout tmd_silent_mgr_activity.
 */
public class TmdSilentMgrActivityBinding extends PlainBinding {
    public TmdSilentMgrActivityBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
