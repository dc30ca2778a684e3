/*
 * Data binding for its layout with no view fields of its own; it passes the component and root
 * straight to PlainBinding.
 */
package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout fragment_share_group_recent.
 */
public class FragmentShareGroupRecentBinding extends PlainBinding {
    public FragmentShareGroupRecentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
