/*
 * Holds no view references of its own; construction just passes component and root to
 * PlainBinding.
 */
package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout tmd_myself_info_fragment.
 */
public class TmdMyselfInfoFragmentBinding extends PlainBinding {
    public TmdMyselfInfoFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
