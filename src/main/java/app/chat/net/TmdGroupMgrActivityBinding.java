/*
 * Holds no view references of its own; construction just passes component and root to
 * PlainBinding.
 */
package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout tmd_group_mgr_activity.
 */
public class TmdGroupMgrActivityBinding extends PlainBinding {
    public TmdGroupMgrActivityBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
