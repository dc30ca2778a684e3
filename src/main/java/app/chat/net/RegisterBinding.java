package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout account_register_activity.
 */
public class RegisterBinding extends ContainerBinding {
    public RegisterBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
