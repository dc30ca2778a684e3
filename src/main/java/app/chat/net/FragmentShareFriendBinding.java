/*
 * Hand-written view binding whose whole layout is one RecyclerView: inflate builds the view and
 * the binding, and getRoot returns that same list.
 */
package app.chat.net;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.yixun.m1695072303.R;

/**
 * View binding of the layout fragment_share_friend: its result list.
 */
public class FragmentShareFriendBinding implements ViewBinding {
    public final RecyclerView recyclerView;

    private FragmentShareFriendBinding(RecyclerView root) {
        recyclerView = root;
    }

    public static FragmentShareFriendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which the cast below
        // needs; attaching is then done by hand.
        View root = inflater.inflate(R.layout.fragment_share_friend, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null.
            parent.addView(root);
        }
        // The cast throws ClassCastException if the layout's root is not a RecyclerView.
        return new FragmentShareFriendBinding((RecyclerView) root);
    }

    @Override
    public View getRoot() {
        return recyclerView;
    }
}
