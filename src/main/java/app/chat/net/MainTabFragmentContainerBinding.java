package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout main_tab_fragment_container.
 */
public class MainTabFragmentContainerBinding extends PlainBinding {
    public MainTabFragmentContainerBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
