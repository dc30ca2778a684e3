/*
 * Data binding for the create-group-send screen, holding the tab title bar, the input box, a
 * FrameLayout and a right-hand text view.
 */
package app.chat.net;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.yixun.m1695072303.R;

/**
 * Binding of the layout group_send_create_activity.
 */
public class GroupSendCreateActivityBinding extends PlainBinding {
    public final GroupTabSendTitleBinding groupSendTitle;
    public final EditText etInput;
    public final FrameLayout frameLayout;
    public final TextView tvRight;

    public GroupSendCreateActivityBinding(DataBindingComponent component, View root) {
        super(component, root);
        // The title here uses the tab variant, GroupTabSendTitleBinding, built on the included
        // view found by id.
        groupSendTitle = new GroupTabSendTitleBinding(component, root.findViewById(R.id.groupSendTitle));
        etInput = root.findViewById(R.id.etInput);
        frameLayout = root.findViewById(R.id.frameLayout);
        tvRight = root.findViewById(R.id.tvRight);
    }
}
