/*
 * Exposes the web container, the title and the back, finish and more controls of the browser
 * screen. Each is looked up by id when the binding is built.
 */
package app.chat.net;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.yixun.m1695072303.R;

/**
 * Binding of the layout tmd_web_activity.
 */
public class TmdWebActivityBinding extends PlainBinding {
    /**
     * Typed as LinearLayout, so callers can use its layout methods without casting.
     */
    public final LinearLayout webContainer;
    public final TextView titleText;
    public final View backButton;
    /**
     * The plain View fields offer only generic calls such as visibility changes and click
     * listeners.
     */
    public final View backDivider;
    public final View finishButton;
    public final View moreButton;

    public TmdWebActivityBinding(DataBindingComponent component, View root) {
        super(component, root);
        webContainer = root.findViewById(R.id.ll_web_container);
        titleText = root.findViewById(R.id.tv_title);
        backButton = root.findViewById(R.id.iv_back);
        backDivider = root.findViewById(R.id.v_back_divider);
        finishButton = root.findViewById(R.id.iv_finish);
        moreButton = root.findViewById(R.id.iv_more);
    }
}
