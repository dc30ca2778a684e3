/*
 * Adds no view fields; the component and root go straight to ActivityMainBinding's constructor.
 */
package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout tmd_main_activity.
 */
public class TmdMainActivityBinding extends ActivityMainBinding {
    public TmdMainActivityBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
