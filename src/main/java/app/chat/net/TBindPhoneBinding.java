/*
 * Adds no view fields; it only hands the component and root to ContainerBinding's constructor.
 */
package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout account_t_bind_phone_activity.
 */
public class TBindPhoneBinding extends ContainerBinding {
    public TBindPhoneBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
