/*
 * Adds no view fields; the component and root go straight to PlainBinding's constructor.
 */
package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout titlebar_session.
 */
public class TitlebarSessionBinding extends PlainBinding {
    public TitlebarSessionBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
