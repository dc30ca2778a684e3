/*
 * Looks up the two platform views once at construction. Through setHandler, it routes each one's
 * click to its own handler method.
 */
package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.base.account.R;
import com.base.account.widget.ThirdPartyLoginView;

/**
 * Binding of the layout account_third_party_login_view: a click on a platform calls the handler.
 */
public class ThirdPartyLoginBinding extends PlainBinding {
    public final View firstPlatform;
    public final View secondPlatform;

    public ThirdPartyLoginBinding(DataBindingComponent component, View root) {
        super(component, root);
        firstPlatform = root.findViewById(R.id.firstPlatform);
        secondPlatform = root.findViewById(R.id.secondPlatform);
    }

    /**
     * Replaces any earlier listeners; each click passes the clicked view on to
     * onFirstPlatformClick or onSecondPlatformClick.
     */
    public void setHandler(ThirdPartyLoginView handler) {
        firstPlatform.setOnClickListener(handler::onFirstPlatformClick);
        secondPlatform.setOnClickListener(handler::onSecondPlatformClick);
    }
}
