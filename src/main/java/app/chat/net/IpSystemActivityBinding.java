/*
 * Adds nothing to PlainBinding: its constructor only passes the component and root view up.
 */
package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout ip_system_activity.
 */
public class IpSystemActivityBinding extends PlainBinding {
    public IpSystemActivityBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
