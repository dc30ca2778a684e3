/*
 * Adds a toolbar view, looked up by id at construction, on top of what ContainerBinding provides.
 */
package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.base.account.R;

/**
 * Binding of the layout account_unregister_activity.
 */
public class UnregisterBinding extends ContainerBinding {
    public final View toolbar;

    public UnregisterBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = root.findViewById(R.id.toolbar);
    }
}
