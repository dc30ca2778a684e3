/*
 * Adds no view fields; the component and root go straight to PlainBinding's constructor.
 */
package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout tmd_register_activity.
 */
public class TmdRegisterActivityBinding extends PlainBinding {
    public TmdRegisterActivityBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
