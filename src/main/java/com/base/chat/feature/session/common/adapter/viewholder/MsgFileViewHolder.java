/*
 * Draws a file message through the base holder's hooks: contentResId names the layout,
 * inflateContent finds the views once, and bindContent fills them from the decoded file content on
 * each bind. The icon comes from the file type derived from the name, and the size text comes from
 * the web activity's formatter. The status view shows when the file's uploadStatus is 2 or the
 * message is unsent locally. A tap is dispatched by the message's send state.
 */
package com.base.chat.feature.session.common.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.chat.feature.browser.webview.TmdWebActivity;
import com.base.chat.feature.session.common.adapter.MsgAdapter;
import com.base.chat.feature.session.common.adapter.msg.TmdMsg;
import com.base.chat.feature.session.common.adapter.viewholder.base.MsgBaseViewHolder;
import com.base.chat.widget.UploadStatusLayout;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgFile;
import com.yixun.m1695072303.R;

import app.chat.net.FileDownloadUtil;
import app.chat.net.OnSingleClickListener;
import app.chat.net.DisplayText;

/**
 * A file message: its icon, name and size, and its upload state while it is not sent. A tap
 * downloads or opens the file; on a failed one loaded from the local store it opens the
 * retry/delete dialog.
 */
public class MsgFileViewHolder extends MsgBaseViewHolder {
    private ImageView icon;
    private TextView name;
    private TextView size;
    private UploadStatusLayout progress;

    public MsgFileViewHolder(MsgAdapter adapter) {
        super(adapter);
    }

    @Override
    public int contentResId() {
        return R.layout.tmd_msg_item_file;
    }

    @Override
    public void inflateContent() {
        icon = (ImageView) findViewById(R.id.msgFileIcon);
        name = (TextView) findViewById(R.id.msgFileNameTv);
        size = (TextView) findViewById(R.id.msgFileSizeTv);
        progress = (UploadStatusLayout) findViewById(R.id.progress);
    }

    @Override
    public boolean isShowContentBg() {
        return true;
    }

    @Override
    public void bindContent(BaseViewHolder holder) {
        InnerMsgFile file = (InnerMsgFile) getMessage().getContentObj();
        name.setText(DisplayText.safeText(file.filename));
        size.setText(TmdWebActivity.formatFileSize(file.size));
        icon.setImageResource(FileDownloadUtil.INSTANCE.getFileIconRes(FileDownloadUtil.INSTANCE.getFileIconType(DisplayText.safeText(file.filename))));
        progress.setStatus(file, getMessage().isUploading());
        // Either condition alone shows the view. Any other case hides it, which a recycled row
        // needs so it does not keep a previous message's status.
        progress.setVisibility(file.uploadStatus == 2 || getMessage().isLocalUnSended() ? View.VISIBLE : View.GONE);
    }

    @Override
    public View.OnClickListener onContentClick() {
        final TmdMsg message = getMessage();
        return new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // A sent message offers the download. An unsent one reacts only when it was
                // rebuilt from the local store; otherwise the tap does nothing.
                if (!message.isLocalUnSended()) {
                    FileDownloadUtil.INSTANCE.confirmDownload(v, getAdapter().getActivity(), (InnerMsgFile) message.getContentObj());
                } else if (message.isFromLocalDb()) {
                    showRetryDeleteDialog(v, message);
                }
            }
        };
    }
}
