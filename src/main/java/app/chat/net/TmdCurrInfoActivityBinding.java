/*
 * Holds no view references of its own; construction just passes component and root to
 * PlainBinding.
 */
package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout tmd_curr_info_activity.
 */
public class TmdCurrInfoActivityBinding extends PlainBinding {
    public TmdCurrInfoActivityBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
