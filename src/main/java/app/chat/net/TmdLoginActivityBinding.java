/*
 * Declares no fields of its own and only forwards the component and root to PlainBinding.
 */
package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout tmd_login_activity.
 */
public class TmdLoginActivityBinding extends PlainBinding {
    public TmdLoginActivityBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
