/*
 * Holds the list view of the main_tab_fragment_container layout, found once by id.
 */
package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.yixun.m1695072303.R;

/**
 * Binding of the layout main_tab_fragment_container: a tab's list.
 */
public class MainTabFragmentContainerBinding extends PlainBinding {
    public final RecyclerView recyclerView;

    public MainTabFragmentContainerBinding(DataBindingComponent component, View root) {
        super(component, root);
        // Null when the layout has no view with this id.
        recyclerView = root.findViewById(R.id.recyclerView);
    }
}
