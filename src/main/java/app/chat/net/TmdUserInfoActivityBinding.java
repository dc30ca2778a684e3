package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout tmd_user_info_activity.
 */
public class TmdUserInfoActivityBinding extends PlainBinding {
    public TmdUserInfoActivityBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
