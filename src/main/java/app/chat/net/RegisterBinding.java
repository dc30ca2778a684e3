/*
 * Lets ContainerBinding do its setup through super and adds one view, thirdPartyLogin. That view
 * is found by id once, in the constructor.
 */
package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.base.account.R;

/**
 * Binding of the layout account_register_activity: the pages' container and the third-party
 * sign-in below them.
 */
public class RegisterBinding extends ContainerBinding {
    public final View thirdPartyLogin;

    public RegisterBinding(DataBindingComponent component, View root) {
        super(component, root);
        thirdPartyLogin = root.findViewById(R.id.thirdPartyLogin);
    }
}
