/*
 * Adds no views or behaviour of its own; the constructor only passes its arguments to
 * ContainerBinding.
 */
package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout account_retrieve_pwd_activity.
 */
public class RetrievePwdBinding extends ContainerBinding {
    public RetrievePwdBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
