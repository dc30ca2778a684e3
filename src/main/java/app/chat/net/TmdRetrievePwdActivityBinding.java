/*
 * Adds nothing beyond PlainBinding; the constructor only passes along the component and root view.
 */
package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout tmd_retrieve_pwd_activity.
 */
public class TmdRetrievePwdActivityBinding extends PlainBinding {
    public TmdRetrievePwdActivityBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
