/*
 * Holds the content, reply text and close views of the reply screen, all looked up by id when the
 * binding is built.
 */
package app.chat.net;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.yixun.m1695072303.R;

/**
 * Binding of the layout view_msg_text_reply_activity.
 */
public class ViewMsgTextReplyActivityBinding extends PlainBinding {
    public final View contentView;
    /**
     * Only the reply view is typed as TextView, the one field that can take text directly.
     */
    public final TextView replyTextView;
    public final View closeView;

    public ViewMsgTextReplyActivityBinding(DataBindingComponent component, View root) {
        super(component, root);
        contentView = root.findViewById(R.id.contentView);
        replyTextView = root.findViewById(R.id.replyTextView);
        closeView = root.findViewById(R.id.closeView);
    }
}
