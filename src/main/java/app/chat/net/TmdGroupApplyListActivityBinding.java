/*
 * Adds nothing beyond PlainBinding; the constructor only passes along the component and root view.
 */
package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout tmd_group_apply_list_activity.
 */
public class TmdGroupApplyListActivityBinding extends PlainBinding {
    public TmdGroupApplyListActivityBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
