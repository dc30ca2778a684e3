/*
 * Declares no fields of its own and only forwards the component and root to PlainBinding.
 */
package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout tmd_aboutapp_activity.
 */
public class TmdAboutappActivityBinding extends PlainBinding {
    public TmdAboutappActivityBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
