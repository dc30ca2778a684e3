/*
 * Data binding for the title bar shared by the group send list and session screens: back button,
 * title text and tab row.
 */
package app.chat.net;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.tabs.TabLayout;
import com.yixun.m1695072303.R;

/**
 * Binding of the layout group_send_title.
 */
public class GroupSendTitleBinding extends PlainBinding {
    public final View groupSendBack;
    public final TextView groupSendTitleTv;
    /**
     * Material's TabLayout; no tabs are added here, so whoever uses the binding fills it.
     */
    public final TabLayout groupSendTab;

    public GroupSendTitleBinding(DataBindingComponent component, View root) {
        super(component, root);
        groupSendBack = root.findViewById(R.id.groupSendBack);
        groupSendTitleTv = root.findViewById(R.id.groupSendTitleTv);
        groupSendTab = root.findViewById(R.id.groupSendTab);
    }
}
