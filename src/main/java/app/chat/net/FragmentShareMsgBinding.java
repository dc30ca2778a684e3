/*
 * View binding for a layout made of a single RecyclerView; inflate creates the view and wraps it,
 * and getRoot hands back the same list.
 */
package app.chat.net;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yixun.m1695072303.R;

/**
 * View binding of the layout fragment_share_msg: its result list.
 */
public class FragmentShareMsgBinding implements ViewBinding {
    public final RecyclerView recyclerView;

    private FragmentShareMsgBinding(RecyclerView root) {
        recyclerView = root;
    }

    public static FragmentShareMsgBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so inflate returns the RecyclerView itself rather than the
        // parent; attaching follows by hand.
        View root = inflater.inflate(R.layout.fragment_share_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If the layout's root ever stops being a RecyclerView, this cast throws
        // ClassCastException.
        return new FragmentShareMsgBinding((RecyclerView) root);
    }

    @Override
    public View getRoot() {
        return recyclerView;
    }
}
