package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout gif_manager_activity.
 */
public class GifManagerActivityBinding extends PlainBinding {
    public GifManagerActivityBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
