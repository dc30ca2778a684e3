/*
 * Extends PlainBinding with the chat list and its empty-state text, both found by id when the
 * binding is built.
 */
package app.chat.net;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.yixun.m1695072303.R;

/**
 * Binding of the layout tmd_chat_fragment: the chat list and its empty state.
 */
public class TmdChatFragmentBinding extends PlainBinding {
    public final RecyclerView recyclerView;
    public final TextView emptyView;

    public TmdChatFragmentBinding(DataBindingComponent component, View root) {
        super(component, root);
        // Looked up once here; the fields are final, so an inflated layout needs a new binding
        // rather than a re-lookup.
        recyclerView = root.findViewById(R.id.recyclerView);
        emptyView = root.findViewById(R.id.emptyView);
    }
}
