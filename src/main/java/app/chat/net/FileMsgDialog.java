/*
 * Re-uploads the content of a chat message whose items are still flagged isUploading, from a
 * dialog whose retry button starts the upload and whose delete button posts a removal event. Each
 * upload method rebuilds a group or friend notification from msg, chosen by inGroup, and posts it
 * on the chat event bus so listeners see the item as uploading. It then sends the upload request.
 * Single-item uploads report their result by rewriting the stored message through persistFileBean.
 * Mixed messages upload each pending item in turn on a worker thread and then send the finished
 * list. Upload state lives on the content objects as isUploading and uploadStatus: 1 is set before
 * a request, 2 after a failure and 0 after a success.
 */
package app.chat.net;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.base.chat.feature.session.common.adapter.model.TmdMsgType;
import com.base.chat.feature.session.common.adapter.msg.TmdMsg;
import com.base.chat.feature.session.group.GroupSessionActivity;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.request.FileMsgSendReq;
import com.oblaria.httpclient.model.request.UploadAudioReq;
import com.oblaria.httpclient.model.request.UploadFileReq;
import com.oblaria.httpclient.model.request.UploadMixImgReq;
import com.oblaria.httpclient.model.request.UploadImgReq;
import com.oblaria.httpclient.model.request.UploadMixVideoReq;
import com.oblaria.httpclient.model.request.UploadVideoReq;
import com.oblaria.httpclient.model.response.FileBean;
import com.oblaria.httpclient.model.response.FileInfoListBean;
import com.oblaria.httpclient.model.response.MediaInfo;
import com.oblaria.imclient.model.body.wx.WxFriendChatNtf;
import com.oblaria.imclient.model.body.wx.WxGroupChatNtf;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgAudio;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgFile;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgImage;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgType;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgVideo;
import com.lzy.okgo.request.PostRequest;
import com.yixun.m1695072303.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Desc:   文件上传对话框
 *
 */
public class FileMsgDialog extends CommonDialog {
    /**
     * The message the dialog acts on; bindMsg or setMsg must set it before the retry button is
     * pressed, and the builders return null when it is missing.
     */
    public TmdMsg msg;
    /**
     * Fixed at construction; it picks group or friend notifications in every method, including the
     * refresh post in persistFileBean.
     */
    public boolean inGroup;
    public FileMsgDialog(Activity activity) {
        // The activity is used only for this instanceof test; hosting in a GroupSessionActivity
        // makes every later notification a group one.
        inGroup = activity instanceof GroupSessionActivity;
    }

    @Override
    public int getLayoutId() {
        // The layout must contain tv_local_retry and tv_local_delete, because the bind methods
        // look both up and attach listeners without a null check.
        return R.layout.tmd_session_file_msg_dialog;
    }


    /**
     * Same effect as setMsg: stores the message and returns this so the call can be chained before
     * the dialog is shown.
     */
    public FileMsgDialog bindMsg(TmdMsg msg) {
        this.msg = msg;
        return this;
    }

    public FileMsgDialog setMsg(TmdMsg msg) {
        this.msg = msg;
        return this;
    }

    @Override
    public void bindViews() {
        // The base class binds first, then both buttons are wired.
        super.bindViews();
        bindRetryButton();
        bindDeleteButton();
    }

    public final void bindDeleteButton() {
        TextView tvClear = (TextView) findViewById(R.id.tv_local_delete);
        tvClear.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                deleteLocalMsg(v);
            }
        });
    }

    public final void bindRetryButton() {
        TextView tvRetry = (TextView) findViewById(R.id.tv_local_retry);
        tvRetry.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                uploadMsg(v);
            }
        });
    }

    public final void deleteLocalMsg(View v) {
        // Nothing is removed here; the dialog only posts a LocalMsgEvent carrying msg and the code
        // 1 on the chat event bus, then closes.
        ChatManager.getInstance().getEventBus().post(new LocalMsgEvent(msg, 1));
        dismiss();
    }


    public final void uploadMsg(View v) {
        // With no message this return also skips dismiss, so the dialog stays open.
        if (msg == null) {
            return;
        }
        // Dispatch on message type; any type other than these five starts no upload but the dialog
        // still closes.
        if (msg.getMsgType() == TmdMsgType.image) {
            uploadImage();
        } else if (msg.getMsgType() == TmdMsgType.video) {
            uploadVideo();
        } else if (msg.getMsgType() == TmdMsgType.imageMixVideoTxt) {
            uploadMixMsg();
        } else if (msg.getMsgType() == TmdMsgType.audio) {
            uploadAudio();
        } else if (msg.getMsgType() == TmdMsgType.file) {
            uploadFile();
        }
        // Dismiss runs as soon as the chosen method returns. The mixed upload keeps running on its
        // own thread and the single-item requests report through callbacks, so outcomes surface as
        // toasts and bus events, not in this dialog.
        dismiss();


    }

    public final void uploadVideo() {
        if (msg == null) {
            return;
        }
        try {
            // Set before building, so buildGroupChatNtf copies isUploading = true into the group
            // notification.
            msg.setUploading(true);
            MediaInfo.FileListBean temp;
            if (inGroup) {
                // Building also sets uploadStatus 1 on content still flagged isUploading, and
                // posting before the request lets listeners show the item as in progress.
                WxGroupChatNtf ntf = buildGroupChatNtf();
                // The vc field must be assignable to MediaInfo.FileListBean. The same object is
                // later changed by the callbacks and persisted.
                temp = ntf.vc;
                ChatManager.getInstance().getEventBus().post(ntf);
            } else {
                WxFriendChatNtf ntf = buildFriendChatNtf();
                temp = ntf.vc;
                ChatManager.getInstance().getEventBus().post(ntf);
            }
            // The notification has already been posted, so only the request is skipped when there
            // is no content.
            if (temp == null) {
                return;
            }
            // Content no longer flagged isUploading sends no request.
            if (temp.isUploading) {
                temp.uploadStatus = 1;
                final MediaInfo.FileListBean captured = temp;
                RequestExecutor.execute(new UploadVideoReq(msg.getChatLinkId(), temp.coverurl, temp.rmid, temp.uuid), new HttpCallback<String>() {
                    @Override
                    public void onFailure(String json) {
                        Logger.error("uploadImgOrVideoNoMerge 上传出错: " + json);
                        ToastUtils.showError(json);
                        if (captured == null) {
                            return;
                        }
                        // A failure keeps the item pending with status 2 and persists it with
                        // isFromLocalDb true, which also posts a refreshed notification so the
                        // failure can be shown.
                        captured.isUploading = true;
                        captured.uploadStatus = 2;
                        persistFileBean(captured, true);
                    }

                    @Override
                    public void onSuccess(String json) {
                        Logger.error("uploadImgOrVideoNoMerge 上传完成: " + json);
                        if (captured == null) {
                            return;
                        }
                        // A success clears the three local flags and the status, then persists
                        // with false, which stores the content without posting any event.
                        captured.isUploading = false;
                        captured.isLocalUnSended = false;
                        captured.isLocalUrl = false;
                        captured.uploadStatus = 0;
                        persistFileBean(captured, false);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void uploadImage() {
        if (msg == null) {
            return;
        }
        try {
            msg.setUploading(true);
            MediaInfo.FileListBean temp;
            if (inGroup) {
                WxGroupChatNtf ntf = buildGroupChatNtf();
                // Same flow as uploadVideo, but with the ic field and UploadImgReq.
                temp = ntf.ic;
                ChatManager.getInstance().getEventBus().post(ntf);
            } else {
                WxFriendChatNtf ntf = buildFriendChatNtf();
                temp = ntf.ic;
                ChatManager.getInstance().getEventBus().post(ntf);
            }
            if (temp == null) {
                return;
            }
            if (temp.isUploading) {
                temp.uploadStatus = 1;
                final MediaInfo.FileListBean captured = temp;
                RequestExecutor.execute(new UploadImgReq(msg.getChatLinkId(), temp.coverurl, temp.rmid, temp.uuid), new HttpCallback<String>() {
                    @Override
                    public void onFailure(String json) {
                        Logger.error("uploadImgOrVideoNoMerge 上传出错: " + json);
                        ToastUtils.showError(json);
                        if (captured == null) {
                            return;
                        }
                        captured.isUploading = true;
                        captured.uploadStatus = 2;
                        persistFileBean(captured, true);
                    }

                    @Override
                    public void onSuccess(String json) {
                        if (captured == null) {
                            return;
                        }
                        Logger.error("uploadImgOrVideoNoMerge 上传完成: " + json);
                        // Unlike uploadVideo, success here clears only isUploading and the status;
                        // isLocalUnSended and isLocalUrl keep their values.
                        captured.isUploading = false;
                        captured.uploadStatus = 0;
                        persistFileBean(captured, false);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Uploads every pending item one by one, then sends the message once all items are uploaded.
    public final void uploadMixMsg() {
        // A one-thread pool runs the whole mixed upload off the caller's thread, because
        // executeSync blocks. Items are therefore uploaded strictly in fileList order, one at a
        // time. The pool is shut down once the task is queued, so its thread ends with the task.
        ExecutorService singleThreadExecutor = Executors.newFixedThreadPool(1);
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                ArrayList<FileInfoListBean> uploadFiles = new ArrayList<>();
                msg.setUploading(true);
                MediaInfo mediaInfo = null;
                if (inGroup) {
                    WxGroupChatNtf ntf = buildGroupChatNtf();
                    // The MediaInfo comes from msg's content object. Its fileList items are edited
                    // in place below and then serialized into the stored message.
                    mediaInfo = ntf.info;
                    ChatManager.getInstance().getEventBus().post(ntf);
                } else {
                    WxFriendChatNtf ntf = buildFriendChatNtf();
                    mediaInfo = ntf.info;
                    ChatManager.getInstance().getEventBus().post(ntf);
                }
                if (mediaInfo == null) {
                    return;
                }
                boolean isAnyError = false;
                if (mediaInfo.fileList != null) {
                    // i counts every item, pending or not, so the toast names the item's position
                    // in fileList. For example, with three items and the second failing, i is 1
                    // and the toast reads item 2.
                    int i = 0;
                    for (MediaInfo.FileListBean fileListBean : mediaInfo.fileList) {
                        if (fileListBean.isUploading) {
                            ResponseWrapper wrapper = null;
                            // A non-empty coverurl that FileTypeUtils does not treat as an image
                            // goes as UploadMixVideoReq. An empty coverurl or an image goes as
                            // UploadMixImgReq.
                            if (!TextUtils.isEmpty(fileListBean.coverurl) && !FileTypeUtils.isImage(fileListBean.coverurl)) {
                                wrapper = RequestExecutor.executeSync(new UploadMixVideoReq(msg.getChatLinkId(), fileListBean.coverurl));
                            } else {
                                wrapper = RequestExecutor.executeSync(new UploadMixImgReq(msg.getChatLinkId(), fileListBean.coverurl));
                            }
                            // progress becomes 100 whether or not the upload succeeded.
                            fileListBean.progress = 100;
                            // Success needs both HTTP 200 and an ok BaseResp; only then is one
                            // entry added to uploadFiles.
                            if (wrapper.code() == 200) {
                                if (((BaseResp) wrapper.body()).isOk()) {
                                    FileInfoListBean returnItem = (FileInfoListBean) ((BaseResp) wrapper.body()).getData();
                                    uploadFiles.add(returnItem);

                                    fileListBean.isUploading = false;
                                    fileListBean.uploadStatus = 0;

                                    // Copying the server's cover and file urls and sizes back into
                                    // the local item makes the content saved below refer to the
                                    // uploaded copies.
                                    fileListBean.coverurl = returnItem.file.coverurl;
                                    fileListBean.coverwidth = returnItem.file.coverwidth;
                                    fileListBean.coverheight = returnItem.file.coverheight;

                                    fileListBean.url = returnItem.file.url;
                                    fileListBean.width = returnItem.file.width;
                                    fileListBean.height = returnItem.file.height;
                                } else {
                                    // A failed item adds nothing to uploadFiles, so the size check
                                    // before sending also fails.
                                    isAnyError = true;
                                    fileListBean.isUploading = true;
                                    fileListBean.uploadStatus = 2;

                                    // With several items the toast is prefixed with the item's
                                    // position; with one item it shows only the server message.
                                    if (mediaInfo.fileList.size() > 1) {
                                        ToastUtils.show("第" + (i + 1) + "个上传出错 : " + ((BaseResp) wrapper.body()).getMsg());
                                    } else {
                                        ToastUtils.show(((BaseResp) wrapper.body()).getMsg());
                                    }
                                }
                            } else {
                                isAnyError = true;
                                fileListBean.isUploading = true;
                                fileListBean.uploadStatus = 2;

                                if (mediaInfo.fileList.size() > 1) {
                                    ToastUtils.show("第" + (i + 1) + "个上传出错 : " + wrapper.message());
                                } else {
                                    ToastUtils.show(wrapper.message());
                                }
                            }
                            // After each pending item, success or failure, the whole MediaInfo is
                            // written back to the stored message found by msg's uuid, and a fresh
                            // notification is posted.
                            String uuid = msg.getUuid();
                            MessageEntity messageEntity = MessageStore.findByUuid(uuid);
                            messageEntity.content = ReplyJsonHelper.toJson(mediaInfo);
                            MessageStore.update(messageEntity);
                            if (inGroup) {
                                WxGroupChatNtf ntf = MessageConverter.toGroupChatNtf(messageEntity);
                                // isAnyError is cumulative, so once any item has failed, every
                                // later post carries isFromLocalDb true.
                                ntf.isFromLocalDb = isAnyError;
                                ntf.isUploading = true;
                                ntf.info = mediaInfo;
                                ChatManager.getInstance().getEventBus().post(ntf);
                            } else {
                                WxFriendChatNtf ntf = MessageConverter.toFriendChatNtf(messageEntity);
                                ntf.isFromLocalDb = isAnyError;
                                ntf.isUploading = true;
                                ntf.info = mediaInfo;
                                ChatManager.getInstance().getEventBus().post(ntf);
                            }
                        } else {
                            // Items already uploaded are converted, so uploadFiles keeps one entry
                            // per item in fileList order.
                            FileInfoListBean bean = toFileInfoListBean(fileListBean);
                            uploadFiles.add(bean);
                        }
                        i++;
                    }
                }
                // Sending needs no failure and one entry per item. Three items that all upload
                // give 3 == 3 and send; an empty fileList gives 0 == 0 and sends an empty list; a
                // null fileList sends nothing.
                if (!isAnyError && mediaInfo.fileList != null && mediaInfo.fileList.size() == uploadFiles.size()) {
                    FileMsgSendReq req = new FileMsgSendReq(msg.getChatLinkId(), true, mediaInfo.text, msg.getUuid(), mediaInfo.rmid, uploadFiles);


                    PostRequest request = NetRequestManager.post(req.url());
                    // mediaInfo is reassigned above, so it is not effectively final; this copy
                    // lets the anonymous callback use it.
                    final MediaInfo finalMediaInfo = mediaInfo;
                    request.upJson(req.getJson()).execute(new JsonCallback<String>() {

                        @Override
                        public void onError(ResponseWrapper<String> response) {
                            super.onError(response);
                            // An error only shows a toast. The stored content keeps the server
                            // urls already written during the loop.
                            ToastUtils.show(response.message());
                        }

                        @Override
                        public void onSuccess(ResponseWrapper<String> response) {
                            // Success posts MediaMsgSentEvent with the MediaInfo as updated by the
                            // loop.
                            ChatManager.getInstance().getEventBus().post(new MediaMsgSentEvent(finalMediaInfo));

                        }
                    });
                }
            }
        });
        singleThreadExecutor.shutdown();
    }

    public final void uploadFile() {
        if (msg == null) {
            return;
        }
        try {
            msg.setUploading(true);
            MediaInfo.FileListBean temp;
            if (inGroup) {
                WxGroupChatNtf ntf = buildGroupChatNtf();
                temp = ntf.fc;
                ChatManager.getInstance().getEventBus().post(ntf);
            } else {
                WxFriendChatNtf ntf = buildFriendChatNtf();
                temp = ntf.fc;
                ChatManager.getInstance().getEventBus().post(ntf);
            }
            if (temp == null) {
                return;
            }
            // Unlike image and video, there is no isUploading check: the request is sent whenever
            // the fc content exists.
            temp.uploadStatus = 1;
            final MediaInfo.FileListBean captured = temp;
            // Uses the item's url rather than coverurl, and the request's own upload method rather
            // than RequestExecutor.
            new UploadFileReq(msg.getChatLinkId(), temp.url, temp.rmid, temp.uuid).upload(new HttpCallback<String>() {
                @Override
                public void onFailure(String json) {
                    // The raw failure text is shown with ToastUtils.show rather than showError;
                    // the item is then kept pending with status 2 and persisted with a refresh
                    // post.
                    ToastUtils.show(json);
                    if (captured == null) {
                        return;
                    }
                    captured.isUploading = true;
                    captured.uploadStatus = 2;
                    persistFileBean(captured, true);
                }

                @Override
                public void onSuccess(String json) {
                    if (captured == null) {
                        return;
                    }
                    captured.isUploading = false;
                    captured.uploadStatus = 0;
                    persistFileBean(captured, false);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void uploadAudio() {
        if (msg == null) {
            return;
        }
        try {
            msg.setUploading(true);
            MediaInfo.FileListBean temp;
            if (inGroup) {
                WxGroupChatNtf ntf = buildGroupChatNtf();
                // Same flow as uploadFile, but with the ac field and UploadAudioReq.
                temp = ntf.ac;
                ChatManager.getInstance().getEventBus().post(ntf);
            } else {
                WxFriendChatNtf ntf = buildFriendChatNtf();
                temp = ntf.ac;
                ChatManager.getInstance().getEventBus().post(ntf);
            }
            if (temp == null) {
                return;
            }
            temp.uploadStatus = 1;
            final MediaInfo.FileListBean captured = temp;
            new UploadAudioReq(msg.getChatLinkId(), temp.url, temp.rmid, temp.uuid).upload(new HttpCallback<String>() {
                @Override
                public void onFailure(String json) {
                    ToastUtils.show(json);
                    if (captured == null) {
                        return;
                    }
                    captured.isUploading = true;
                    captured.uploadStatus = 2;
                    persistFileBean(captured, true);
                }

                @Override
                public void onSuccess(String json) {
                    if (captured == null) {
                        return;
                    }
                    captured.isUploading = false;
                    captured.uploadStatus = 0;
                    persistFileBean(captured, false);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final WxFriendChatNtf buildFriendChatNtf() {
        // Returns null without a message; each upload method checks msg before building.
        if (msg == null) {
            return null;
        }
        WxFriendChatNtf ntf = new WxFriendChatNtf();
        ntf.avatar = msg.getAvatar();
        ntf.c = msg.getContent();
        ntf.chatlinkid = msg.getChatLinkId();
        ntf.ct = msg.getCt();
        ntf.mid = msg.getId();
        ntf.msgtype = msg.getMsgType().getValue();
        ntf.nick = msg.getName();
        ntf.t = msg.getTime();
        // uid is converted only when non-empty and not the literal text "null". A non-numeric uid
        // makes Integer.parseInt throw NumberFormatException out of this method, since this call
        // is outside the try below.
        if (!TextUtils.isEmpty(msg.getUid()) && !"null".equals(msg.getUid())) {
            ntf.uid = Integer.parseInt(msg.getUid());
        }
        ntf.uuid = msg.getUuid();
        ntf.isLocalUnSended = msg.isLocalUnSended();
        // Always false when built here; only persistFileBean and uploadMixMsg post notifications
        // with it set to true.
        ntf.isFromLocalDb = false;
        try {
            // The content type decides which single content field is filled; the others stay null,
            // and the upload methods' null checks depend on that.
            InnerMsgType type = InnerMsgType.valueOf(ntf.ct);
            if (type != null) {
                switch (type) {
                    case IMAGE_MIX_VIDEO:
                        // Every still-pending item gets status 1 on the content object itself, so
                        // the same objects later carry the upload results.
                        ntf.info = ((MediaInfo) msg.getContentObj());
                        if (ntf.info != null) {
                            for (MediaInfo.FileListBean file : ntf.info.fileList) {
                                if (file.isUploading) {
                                    file.uploadStatus = 1;
                                }
                            }
                        }
                        break;
                    case IMAGE:
                        ntf.ic = ((InnerMsgImage) msg.getContentObj());
                        if (ntf.ic != null && ntf.ic.isUploading) {
                            ntf.ic.uploadStatus = 1;
                        }
                        break;
                    case VIDEO:
                        ntf.vc = ((InnerMsgVideo) msg.getContentObj());
                        if (ntf.vc != null && ntf.vc.isUploading) {
                            ntf.vc.uploadStatus = 1;
                        }
                        break;
                    case AUDIO:
                        ntf.ac = ((InnerMsgAudio) msg.getContentObj());
                        if (ntf.ac != null && ntf.ac.isUploading) {
                            ntf.ac.uploadStatus = 1;
                        }
                        break;
                    case FILE:
                        ntf.fc = ((InnerMsgFile) msg.getContentObj());
                        if (ntf.fc != null && ntf.fc.isUploading) {
                            ntf.fc.uploadStatus = 1;
                        }
                        break;
                }
            }
        } catch (Exception e) {
            // Any failure in resolving the type or casting the content is logged, and the
            // notification is still returned with whatever was set so far.
            e.printStackTrace();
        }
        try {
            // Exceptions from reading the reply message are swallowed, and replyMsg then stays
            // unset.
            if (msg.getReplyMsg() != null) {
                ntf.replyMsg = msg.getReplyMsg();
            }
        } catch (Exception e) {
        }

        return ntf;

    }


    public final WxGroupChatNtf buildGroupChatNtf() {
        if (msg == null) {
            return null;
        }
        WxGroupChatNtf ntf = new WxGroupChatNtf();
        ntf.avatar = msg.getAvatar();
        ntf.c = msg.getContent();
        ntf.chatlinkid = msg.getChatLinkId();
        ntf.ct = msg.getCt();
        if (!TextUtils.isEmpty(msg.getUid()) && !"null".equals(msg.getUid())) {
            // The uid goes into f under the same guard as the friend builder.
            ntf.f = Integer.parseInt(msg.getUid());
        }
        // Unlike the friend builder, the id is parsed with Long.valueOf, and only when it is
        // non-empty and not "null"; a non-numeric id throws NumberFormatException.
        if (!TextUtils.isEmpty(msg.getId()) && !"null".equals(msg.getId())) {
            ntf.mid = Long.valueOf(msg.getId());
        }
        ntf.nick = msg.getName();
        ntf.t = msg.getTime();
        ntf.uuid = msg.getUuid();
        ntf.isLocalUnSended = msg.isLocalUnSended();
        // The group notification copies msg's isUploading, which every upload method sets to true
        // before building.
        ntf.isUploading = msg.isUploading();
        ntf.isLocalUnSended = msg.isLocalUnSended();
        ntf.isFromLocalDb = false;
        try {
            InnerMsgType type = InnerMsgType.valueOf(ntf.ct);
            if (type != null) {
                // Same content selection as the friend builder: one field is filled and its
                // pending items are marked status 1.
                switch (type) {
                    case IMAGE_MIX_VIDEO:
                        ntf.info = ((MediaInfo) msg.getContentObj());
                        if (ntf.info != null) {
                            for (MediaInfo.FileListBean file : ntf.info.fileList) {
                                if (file.isUploading) {
                                    file.uploadStatus = 1;
                                }
                            }
                        }
                        break;
                    case IMAGE:
                        ntf.ic = ((InnerMsgImage) msg.getContentObj());
                        if (ntf.ic != null && ntf.ic.isUploading) {
                            ntf.ic.uploadStatus = 1;
                        }
                        break;
                    case VIDEO:
                        ntf.vc = ((InnerMsgVideo) msg.getContentObj());
                        if (ntf.vc != null && ntf.vc.isUploading) {
                            ntf.vc.uploadStatus = 1;
                        }
                        break;
                    case AUDIO:
                        ntf.ac = ((InnerMsgAudio) msg.getContentObj());
                        if (ntf.ac != null && ntf.ac.isUploading) {
                            ntf.ac.uploadStatus = 1;
                        }
                        break;
                    case FILE:
                        ntf.fc = ((InnerMsgFile) msg.getContentObj());
                        if (ntf.fc != null && ntf.fc.isUploading) {
                            ntf.fc.uploadStatus = 1;
                        }
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (msg.getReplyMsg() != null) {
                ntf.replyMsg = msg.getReplyMsg();
            }
        } catch (Exception e) {
        }
        return ntf;
    }

    public final void persistFileBean(MediaInfo.FileListBean captured, boolean isFromLocalDb) {
        if (captured == null) {
            return;
        }
        // Looks the message up by the item's own uuid, not msg's, and replaces the stored content
        // with the JSON of this item alone.
        MessageEntity messageEntity = MessageStore.findByUuid(captured.uuid);
        messageEntity.content = ReplyJsonHelper.toJson(captured);
        MessageStore.update(messageEntity);
        // Only the failure callbacks pass true, so only failures post a notification rebuilt from
        // the stored entity and marked isFromLocalDb.
        if (isFromLocalDb) {
            if (inGroup) {
                WxGroupChatNtf ntf = MessageConverter.toGroupChatNtf(messageEntity);
                ntf.isFromLocalDb = true;
                ChatManager.getInstance().getEventBus().post(ntf);
            } else {
                WxFriendChatNtf ntf = MessageConverter.toFriendChatNtf(messageEntity);
                ntf.isFromLocalDb = true;
                ChatManager.getInstance().getEventBus().post(ntf);
            }
        }
    }

    /**
     * Builds a send-list entry for an item that needs no upload, in the same FileInfoListBean type
     * the mixed upload response returns, so FileMsgSendReq gets one entry per item.
     */
    public final FileInfoListBean toFileInfoListBean(MediaInfo.FileListBean fileListBean) {
        FileInfoListBean bean = new FileInfoListBean();
        bean.file = new FileBean();
        // contenttype sits on the outer bean; every other value goes into the nested FileBean.
        bean.contenttype = fileListBean.contenttype;


        bean.file.comefrom = fileListBean.comefrom;
        bean.file.coverheight = fileListBean.coverheight;
        bean.file.coversize = fileListBean.coversize;
        bean.file.coverurl = fileListBean.coverurl;
        bean.file.coverwidth = fileListBean.coverwidth;
        bean.file.filename = fileListBean.filename;
        bean.file.height = fileListBean.height;
        bean.file.size = fileListBean.size;
        bean.file.status = fileListBean.status;
        bean.file.title = fileListBean.title;
        bean.file.uid = fileListBean.uid;
        bean.file.url = fileListBean.url;
        bean.file.width = fileListBean.width;

        // The duration, frame rate and frame count fields are copied as well, so items that carry
        // them keep them in the send request.
        bean.file.formatedseconds = fileListBean.formatedseconds;
        bean.file.fps = fileListBean.fps;
        bean.file.framecount = fileListBean.framecount;
        bean.file.seconds = fileListBean.seconds;

        return bean;
    }
}
