/*
 * Binding of the layout activity_at; it finds no views of its own.
 */
package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout activity_at.
 */
public class ActivityAtBinding extends PlainBinding {
    public ActivityAtBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
