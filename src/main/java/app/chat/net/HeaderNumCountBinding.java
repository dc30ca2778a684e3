/*
 * Wraps the root of the header_num_count layout for PlainBinding and exposes no view fields of its
 * own.
 */
package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout header_num_count.
 */
public class HeaderNumCountBinding extends PlainBinding {
    public HeaderNumCountBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
