/*
 * Adds no view fields; the component and root go straight to PlainBinding's constructor.
 */
package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout tmd_home_title_bar.
 */
public class TmdHomeTitleBarBinding extends PlainBinding {
    public TmdHomeTitleBarBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
