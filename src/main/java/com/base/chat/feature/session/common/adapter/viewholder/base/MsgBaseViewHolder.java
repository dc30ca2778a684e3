/*
 * Base of every message cell. inflate must run once with the row view before bind, because
 * findViewById searches the stored row and inflate places the subclass layout under msgContent
 * before calling inflateContent. bind then stores the message and sets side, name, bubble, click,
 * long click and the quoted message, and calls the subclass's bindContent last, so getMessage is
 * current inside the subclass hooks. Helpers open the retry dialog or the media viewer, and turn a
 * message's content into a MediaInfo.
 */
package com.base.chat.feature.session.common.adapter.viewholder.base;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.chat.feature.session.common.adapter.MsgAdapter;
import com.base.chat.feature.session.common.adapter.model.TmdMsgType;
import com.base.chat.feature.session.common.adapter.msg.TmdMsg;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblaria.httpclient.model.response.MediaInfo;
import com.yixun.m1695072303.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.chat.net.FileMsgDialog;
import app.chat.net.ImageViewer;
import app.chat.net.ReplyMsgHolder;

/**
 * One message row: the sender's name, the quoted message and the cell's own content (its layout
 * contentResId), drawn on the side of its sender, tips in the middle.
 */
public abstract class MsgBaseViewHolder {
    private final MsgAdapter adapter;
    /**
     * One reply holder per cell, initialised again on every bind with the current message.
     */
    private final ReplyMsgHolder replyHolder = new ReplyMsgHolder();
    private View view;
    /**
     * Set by bind and null until the first bind, so getMessage and dispatchLongClick need a bound
     * cell.
     */
    private TmdMsg message;

    public MsgBaseViewHolder(MsgAdapter adapter) {
        this.adapter = adapter;
    }

    public abstract int contentResId();

    public abstract void inflateContent();

    public abstract void bindContent(BaseViewHolder holder);

    /**
     * Whether the content is drawn in a bubble.
     */
    public abstract boolean isShowContentBg();

    public abstract View.OnClickListener onContentClick();

    public MsgAdapter getAdapter() {
        return adapter;
    }

    public TmdMsg getMessage() {
        return message;
    }

    public View findViewById(int id) {
        return view.findViewById(id);
    }

    public final void inflate(View row) {
        view = row;
        // Attached to msgContent (attachToRoot true), so the subclass views live inside that
        // container and findViewById reaches them.
        LayoutInflater.from(row.getContext()).inflate(contentResId(), (ViewGroup) findViewById(R.id.msgContent), true);
        inflateContent();
    }

    public final void bind(BaseViewHolder holder, TmdMsg msg) {
        message = msg;
        ((LinearLayout) view).setGravity(msg.getMsgType() == TmdMsgType.tip ? Gravity.CENTER_HORIZONTAL
                : msg.isSendMsg() ? Gravity.END : Gravity.START);
        TextView name = (TextView) findViewById(R.id.msgNameTv);
        name.setText(msg.getName());
        name.setVisibility(msg.isShowName() ? View.VISIBLE : View.GONE);
        View content = findViewById(R.id.msgContent);
        // Resource 0 clears the background, so a reused row that showed a bubble loses it when the
        // new message has none.
        content.setBackgroundResource(isShowContentBg() ? (msg.isSendMsg() ? R.color.msg_bubble_send : R.color.msg_bubble) : 0);
        content.setOnClickListener(onContentClick());
        // Returning true consumes the long press so no click follows; the adapter callback gets
        // the message bound at the time of the press.
        content.setOnLongClickListener(v -> {
            dispatchLongClick(v);
            return true;
        });
        replyHolder.init((ViewGroup) findViewById(R.id.msgReply), view.getContext(), msg);
        // Without a reply the views are hidden explicitly, since a recycled row may still show the
        // previous message's quote.
        if (msg.getReplyMsg() != null) {
            replyHolder.bindReply(adapter.getActivity(), adapter);
        } else {
            replyHolder.hideReplyViews();
        }
        // Runs last, so subclasses see the message and the shared parts already set.
        bindContent(holder);
    }

    /**
     * The retry/delete dialog of a message that was not sent.
     */
    public void showRetryDeleteDialog(View v, TmdMsg message) {
        new FileMsgDialog(adapter.getActivity()).bindMsg(message).show(adapter.getActivity());
    }

    /**
     * Opens the viewer on the message's images and videos at the one with this url.
     */
    public void openWatchImageActivity(View v, MsgAdapter adapter, TmdMsg message, String url) {
        List<String> urls = new ArrayList<>();
        // mediaOf wraps a single file as a one-entry list, so single and mixed messages go through
        // the same loop.
        for (MediaInfo.FileListBean file : mediaOf(message).fileList) {
            urls.add(file.url);
        }
        // indexOf gives -1 when url is not among the files, and max turns that into 0, so the
        // viewer opens at the first item. With urls [a, b], url b starts at 1 and url c starts at
        // 0.
        ImageViewer.getInstance().showImages(v, Math.max(0, urls.indexOf(url)), urls.toArray(new String[0]));
    }

    /**
     * The pictures of a message: a mixed message's own, or a single image or video as a list of
     * one.
     */
    public static MediaInfo mediaOf(TmdMsg message) {
        Object content = message.getContentObj();
        // Anything that is not a single file is cast to MediaInfo as it is; a null content fails
        // instanceof and comes back as null.
        if (!(content instanceof MediaInfo.FileListBean)) {
            return (MediaInfo) content;
        }
        MediaInfo info = new MediaInfo();
        // The wrapper carries the file's unsent flag, so callers that read the MediaInfo see the
        // same state as the file.
        info.isLocalUnSended = ((MediaInfo.FileListBean) content).isLocalUnSended;
        info.fileList = Collections.singletonList((MediaInfo.FileListBean) content);
        return info;
    }

    public void dispatchLongClick(View v) {
        adapter.getCallback().onMessageLongClick(v, message);
    }
}
