/*
 * Wraps the root of the header_share_group_recent layout for PlainBinding and exposes no view
 * fields of its own.
 */
package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout header_share_group_recent.
 */
public class HeaderShareGroupRecentBinding extends PlainBinding {
    public HeaderShareGroupRecentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
