/*
 * Binding of the layout activity_share_msg, which finds its search box by id once, when it is
 * built.
 */
package app.chat.net;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;

import com.yixun.m1695072303.R;

/**
 * Binding of the layout activity_share_msg.
 */
public class ActivityShareMsgBinding extends PlainBinding {
    public final EditText etSearch;

    public ActivityShareMsgBinding(DataBindingComponent component, View root) {
        super(component, root);
        // Null if the layout has no view with this id.
        etSearch = root.findViewById(R.id.et_search);
    }
}
