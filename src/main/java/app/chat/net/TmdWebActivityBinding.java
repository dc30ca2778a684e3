package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout tmd_web_activity.
 */
public class TmdWebActivityBinding extends PlainBinding {
    public TmdWebActivityBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
