/*
 * Shows a chat message made of text plus a list of images or videos, and handles taps on it.
 * bindContent reads the media info from the current message and keeps it in a field. It then fills
 * the text view, the failure icon and the media layout, all found earlier by inflateContent. Taps
 * on the bubble or on a media item offer retry or delete for an unsent local message, or else open
 * the media viewer.
 */
package com.base.chat.feature.session.common.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.chat.feature.session.common.adapter.MsgAdapter;
import com.base.chat.feature.session.common.adapter.msg.TmdMsg;
import com.base.chat.feature.session.common.adapter.viewholder.base.MsgBaseViewHolder;
import com.base.chat.widget.msg.ImageVideoTxtLayout;
import com.oblaria.httpclient.model.response.MediaInfo;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yixun.m1695072303.R;

import app.chat.net.Logger;
import app.chat.net.OnSingleClickListener;
import app.chat.net.ReplyJsonHelper;
import app.chat.net.TextViewUtils;

/**
 * 图文混合类型消息ViewHolder; a single image or video is shown as a mix of one.
 */
public class MsgImageMixVideoTxtViewHolder extends MsgBaseViewHolder {
    private ImageVideoTxtLayout imageVideoLayout;
    private TextView msgContentTv;
    private ImageView sendFileIv;
    /**
     * Replaced on each bind and read later by the bubble click listener, so it holds whatever the
     * most recent bind found, or null.
     */
    private MediaInfo info;

    public MsgImageMixVideoTxtViewHolder(MsgAdapter adapter) {
        super(adapter);
    }

    @Override
    public boolean isShowContentBg() {
        return true;
    }

    @Override
    public int contentResId() {
        return R.layout.tmd_msg_item_image_mix_video_txt;
    }

    @Override
    public void bindContent(BaseViewHolder holder) {
        try {
            info = mediaOf(getMessage());
            Logger.d("info", ReplyJsonHelper.toJson(info));
            // With no media info nothing below runs, so the views keep whatever they showed
            // before.
            if (info == null) return;

            //显示文字信息
            String content = info.text;
            TextViewUtils.setLinkifiedText(getMessage(), msgContentTv, content, 0, "chat_session", getAdapter().mGroupInfo);//显示出来
            // Null or empty text hides the text view, leaving a bubble with only media.
            msgContentTv.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);

            //显示失败图标
            sendFileIv.setVisibility(getMessage().isFromLocalDb() && info.isLocalUnSended ? View.VISIBLE : View.GONE);

            //显示图片、视频内容
            imageVideoLayout.bindImageList(this, getAdapter(), getMessage(), info.fileList, info.isLocalUnSended);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void inflateContent() {
        imageVideoLayout = (ImageVideoTxtLayout) findViewById(R.id.item_ivt);
        msgContentTv = (TextView) findViewById(com.base.social.R.id.tv_message);
        sendFileIv = (ImageView) findViewById(R.id.send_file_iv);
    }

    @Override
    public View.OnClickListener onContentClick() {
        final TmdMsg message = getMessage();
        return new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                try {
                    if (info == null) return;
                    // Uses the message's own unsent flag, not the one in info; a tap on a sent or
                    // non-local message does nothing.
                    if (message.isFromLocalDb() && message.isLocalUnSended()) {
                        showRetryDeleteDialog(v, message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    public View.OnClickListener onChildItemClick(final boolean isVideo, final MediaInfo.FileListBean file) {
        final TmdMsg message = getMessage();
        return new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Unsent items never open the viewer; only those loaded from the local database
                // get the retry or delete dialog.
                if (message.isLocalUnSended()) {
                    if (message.isFromLocalDb())
                        showRetryDeleteDialog(v, message);
                } else {
                    openWatchImageActivity(v, getAdapter(), message, file.url);
                }
            }
        };
    }

    public View.OnLongClickListener onChildItemLongClick() {
        final TmdMsg message = getMessage();
        return new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Passes the long press on only when the id is non-empty and is not the literal
                // text "null"; returns true either way, so the event is always consumed.
                if (!TextUtils.isEmpty(message.getId()) && !"null".equals(message.getId()))
                    dispatchLongClick(v);
                return true;
            }
        };
    }
}
