/*
 * Data binding for the create fragment's two lists: friends in a RecyclerView and groups in a
 * ContactsCatalogView.
 */
package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.base.chat.widget.ContactsCatalogView;
import com.yixun.m1695072303.R;

/**
 * Binding of the layout group_send_create_fragment.
 */
public class GroupSendCreateFragmentBinding extends PlainBinding {
    public final RecyclerView friendList;
    /**
     * groupList is the custom catalog view, not a RecyclerView, so it is driven through that
     * widget's own API.
     */
    public final ContactsCatalogView groupList;

    public GroupSendCreateFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
        friendList = root.findViewById(R.id.friendList);
        groupList = root.findViewById(R.id.groupList);
    }
}
