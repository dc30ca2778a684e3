/*
 * Data binding for the group send session screen: the shared title bar plus a count text and a
 * names text.
 */
package app.chat.net;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.yixun.m1695072303.R;

/**
 * Binding of the layout group_send_session_activity.
 */
public class GroupSendSessionActivityBinding extends PlainBinding {
    public final GroupSendTitleBinding groupSendTitle;
    public final TextView groupSendSessionCountTv;
    public final TextView groupSendSessionNamesTv;

    public GroupSendSessionActivityBinding(DataBindingComponent component, View root) {
        super(component, root);
        // Reuses GroupSendTitleBinding, the same title binding the group send list screen uses,
        // around the included view.
        groupSendTitle = new GroupSendTitleBinding(component, root.findViewById(R.id.groupSendTitle));
        groupSendSessionCountTv = root.findViewById(R.id.groupSendSessionCountTv);
        groupSendSessionNamesTv = root.findViewById(R.id.groupSendSessionNamesTv);
    }
}
