/*
 * Declares no fields of its own and only forwards the component and root to PlainBinding.
 */
package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout tmd_user_fragment.
 */
public class TmdUserFragmentBinding extends PlainBinding {
    public TmdUserFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
