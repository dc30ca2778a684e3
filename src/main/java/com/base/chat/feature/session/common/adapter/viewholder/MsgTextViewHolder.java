/*
 * Renders a text message cell. The base holder puts tmd_msg_item_text into the row's content area,
 * and inflateContent then keeps its text view. Each bind passes the message content and the
 * adapter's group info to TextViewUtils.setLinkifiedText. Tips get no bubble.
 */
package com.base.chat.feature.session.common.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.base.chat.feature.session.common.adapter.MsgAdapter;
import com.base.chat.feature.session.common.adapter.model.TmdMsgType;
import com.base.chat.feature.session.common.adapter.viewholder.base.MsgBaseViewHolder;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yixun.m1695072303.R;

import app.chat.net.TextViewUtils;

/**
 * The plainest cell: the message's content as text, its links tappable; tips without a bubble.
 */
public class MsgTextViewHolder extends MsgBaseViewHolder {
    private TextView textView;

    public MsgTextViewHolder(MsgAdapter adapter) {
        super(adapter);
    }

    @Override
    public int contentResId() {
        return R.layout.tmd_msg_item_text;
    }

    @Override
    public void inflateContent() {
        // The base inflate calls this right after adding the layout, so tv_message already exists
        // here; bindContent depends on this field.
        textView = (TextView) findViewById(R.id.tv_message);
    }

    @Override
    public boolean isShowContentBg() {
        return getMessage().getMsgType() != TmdMsgType.tip;
    }

    @Override
    public View.OnClickListener onContentClick() {
        // Returning no listener makes bind clear any click left on a reused row by an earlier
        // message; long click is set separately and still works.
        return null;
    }

    @Override
    public void bindContent(BaseViewHolder holder) {
        TextViewUtils.setLinkifiedText(getMessage(), textView, getMessage().getContent(), 0, "chat_session", getAdapter().mGroupInfo);
    }
}
