/*
 * Binding of the layout activity_share_group; it finds no views of its own.
 */
package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout activity_share_group.
 */
public class ActivityShareGroupBinding extends PlainBinding {
    public ActivityShareGroupBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
