/*
 * Data binding for the group send list screen; the title bar is an included layout wrapped in its
 * own GroupSendTitleBinding.
 */
package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.yixun.m1695072303.R;

/**
 * Binding of the layout group_send_activity.
 */
public class GroupSendActivityBinding extends PlainBinding {
    public final GroupSendTitleBinding groupSendTitle;
    public final RecyclerView recyclerView;
    public final View groupSendNewTv;

    public GroupSendActivityBinding(DataBindingComponent component, View root) {
        super(component, root);
        // The included title's root, found by id, becomes that binding's root and shares this
        // binding's component.
        groupSendTitle = new GroupSendTitleBinding(component, root.findViewById(R.id.groupSendTitle));
        recyclerView = root.findViewById(R.id.recyclerView);
        // groupSendNewTv is typed as View, so only View methods are available on it.
        groupSendNewTv = root.findViewById(R.id.groupSendNewTv);
    }
}
