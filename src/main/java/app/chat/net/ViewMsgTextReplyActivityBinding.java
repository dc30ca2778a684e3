package app.chat.net;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the layout view_msg_text_reply_activity.
 */
public class ViewMsgTextReplyActivityBinding extends PlainBinding {
    public ViewMsgTextReplyActivityBinding(DataBindingComponent component, View root) {
        super(component, root);
    }
}
