/*
 * Holds the views of the group_tab_send_title layout, looked up by id once in the constructor, so
 * callers reach the back view, the left text and the tab layout as fields.
 */
package app.chat.net;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.tabs.TabLayout;
import com.yixun.m1695072303.R;

/**
 * Binding of the layout group_tab_send_title.
 */
public class GroupTabSendTitleBinding extends PlainBinding {
    public final View ivBack;
    public final TextView tvLeft;
    public final TabLayout tabLayout;

    public GroupTabSendTitleBinding(DataBindingComponent component, View root) {
        super(component, root);
        // findViewById returns null when the layout has no view with that id, so a missing id
        // leaves its field null.
        ivBack = root.findViewById(R.id.ivBack);
        tvLeft = root.findViewById(R.id.tvLeft);
        tabLayout = root.findViewById(R.id.tabLayout);
    }
}
