/*
 * Creates local placeholder chat messages for files, photos and videos, stores and broadcasts
 * them, then uploads the media over HTTP and writes the outcome back. Each single-item path builds
 * a MediaInfo.FileListBean with a random uuid, passes it to sendChatMessage, which stores a group
 * or friend notification and posts it on the ChatManager event bus, then starts an upload carrying
 * that same uuid. Upload callbacks update the bean's flags and call saveFileMessage, which finds
 * the stored row by the uuid and rewrites its content. sendPhotoMessages instead packs all photos
 * into one combined message and uploads them one by one on a background thread before a final send
 * request.
 */
package app.chat.net;

import android.app.Activity;

import com.base.chat.feature.session.common.adapter.msg.TmdMsg;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.request.FileMsgSendReq;
import com.oblaria.httpclient.model.request.GroupSendReq;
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
import com.oblaria.imclient.model.body.wx.msg.ReplyMessage;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MediaSender extends BaseSender {

    public MediaSender(SenderView uiView) {
        super(new SenderModel(false), uiView);
    }

    /**
     * These static forwarders give the anonymous upload callbacks below a route into this sender's
     * instance methods through MediaSender.this; updateUploadState is how every callback reaches
     * saveFileMessage.
     */
    public static void notifyUploadStart(MediaSender mediaSender) {
        mediaSender.showUploadingTip();
    }

    public static void dismissUploadDialogOnError(MediaSender mediaSender) {
        mediaSender.dismissLoading();
    }

    public static void updateUploadState(MediaSender mediaSender, MediaInfo.FileListBean fileListBean, boolean isGroup, boolean isFromLocalDb) {
        mediaSender.saveFileMessage(fileListBean, isGroup, isFromLocalDb);
    }

    public static ReplyMessage toReplyMessage(MediaSender mediaSender, TmdMsg replyMsg) {
        return mediaSender.buildReplyMessage(replyMsg);
    }

    /**
     * Persists the bean's current state into the stored message with the same uuid and, when
     * isFromLocalDb is true, posts a notification rebuilt from that row with the flag set.
     */
    public final void saveFileMessage(MediaInfo.FileListBean fileListBean, boolean isGroup, boolean isFromLocalDb) {
        if (fileListBean == null) return;
        // The row must already exist; beans from createFileMessage and createPhotoMessage get it
        // through sendChatMessage before their upload starts.
        MessageEntity messageEntity = MessageStore.findByUuid(fileListBean.uuid);
        messageEntity.content = ReplyJsonHelper.toJson(fileListBean);
        MessageStore.update(messageEntity);
        // The upload callbacks pass true on failure and false on success, so a successful upload
        // only rewrites the stored content and posts nothing from here.
        if (isFromLocalDb) {
            if (isGroup) {
                WxGroupChatNtf wxGroupChatNtf = MessageConverter.toGroupChatNtf(messageEntity);
                wxGroupChatNtf.isFromLocalDb = true;
                ChatManager.getInstance().getEventBus().post(wxGroupChatNtf);
            } else {
                WxFriendChatNtf wxFriendChatNtf = MessageConverter.toFriendChatNtf(messageEntity);
                wxFriendChatNtf.isFromLocalDb = true;
                ChatManager.getInstance().getEventBus().post(wxFriendChatNtf);
            }
        }
    }

    /**
     * Copies the quoted message into a ReplyMessage, turning its time into a decimal string, e.g.
     * 1700 becomes "1700". A null reply gives null, which leaves replyMsg unset on the
     * notification.
     */
    public final ReplyMessage buildReplyMessage(TmdMsg replyMsg) {
        if (replyMsg != null) {
            ReplyMessage replyMessage = new ReplyMessage();
            replyMessage.setAvatar(replyMsg.getAvatar());
            replyMessage.setCt(replyMsg.getCt());
            replyMessage.setContent(replyMsg.getContent());
            replyMessage.setId(replyMsg.getId());
            replyMessage.setName(replyMsg.getName());
            replyMessage.setTime(replyMsg.getTime() + "");
            return replyMessage;
        }
        return null;
    }

    public final void dismissLoading() {
        LoadingDialogManager.dismiss();
    }

    /**
     * Builds the local, not-yet-sent notification for a group or friend chat, stores it, and posts
     * it so subscribers see it before any upload finishes. The bean is serialised into c, and the
     * try block parses c back into the one typed field that ct selects. A ct outside the five
     * handled cases leaves only c set, and a parse failure is printed and skipped, so the message
     * is still stored and posted.
     */
    public final void sendChatMessage(String chatlinkid, TmdMsg reply, boolean isgroup, int contentType, String uuid, MediaInfo.FileListBean localMediaInfo) {
        if (isgroup) {
            WxGroupChatNtf wxGroupChatNtf = new WxGroupChatNtf();
            wxGroupChatNtf.avatar = EmojiConfig.getAvatar();
            wxGroupChatNtf.c = ReplyJsonHelper.toJson(localMediaInfo);
            wxGroupChatNtf.ct = contentType;
            wxGroupChatNtf.actflag = 2;
            wxGroupChatNtf.sendbysys = 2;
            // The uid from EmojiConfig is narrowed to int, so a value above Integer.MAX_VALUE
            // would wrap around.
            wxGroupChatNtf.f = (int) EmojiConfig.getUid();
            wxGroupChatNtf.nick = EmojiConfig.getNick();
            wxGroupChatNtf.isLocalUnSended = true;
            wxGroupChatNtf.chatlinkid = chatlinkid;
            wxGroupChatNtf.uuid = uuid;
            wxGroupChatNtf.d = 2;
            try {
                InnerMsgType innerMsgType = InnerMsgType.valueOf(wxGroupChatNtf.ct);
                if (innerMsgType != null) {
                    switch (innerMsgType) {
                        case FILE:
                            wxGroupChatNtf.fc = ReplyJsonHelper.fromJson(wxGroupChatNtf.c, InnerMsgFile.class);
                            break;
                        case IMAGE_MIX_VIDEO:
                            wxGroupChatNtf.info = ReplyJsonHelper.fromJson(wxGroupChatNtf.c, MediaInfo.class);
                            break;
                        case IMAGE:
                            wxGroupChatNtf.ic = ReplyJsonHelper.fromJson(wxGroupChatNtf.c, InnerMsgImage.class);
                            break;
                        case VIDEO:
                            wxGroupChatNtf.vc = ReplyJsonHelper.fromJson(wxGroupChatNtf.c, InnerMsgVideo.class);
                            break;
                        case AUDIO:
                            wxGroupChatNtf.ac = ReplyJsonHelper.fromJson(wxGroupChatNtf.c, InnerMsgAudio.class);
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The quote is attached after parsing and before storing, so the saved row and the
            // posted event carry the same reply.
            wxGroupChatNtf.replyMsg = buildReplyMessage(reply);
            MessageStore.saveGroupMessage(wxGroupChatNtf);
            ChatManager.getInstance().getEventBus().post(wxGroupChatNtf);
        } else {
            WxFriendChatNtf wxFriendChatNtf = new WxFriendChatNtf();
            wxFriendChatNtf.avatar = EmojiConfig.getAvatar();
            wxFriendChatNtf.c = ReplyJsonHelper.toJson(localMediaInfo);
            wxFriendChatNtf.ct = contentType;
            wxFriendChatNtf.actflag = 2;
            wxFriendChatNtf.sendbysys = 2;
            wxFriendChatNtf.uid = (int) EmojiConfig.getUid();
            wxFriendChatNtf.nick = EmojiConfig.getNick();
            wxFriendChatNtf.isLocalUnSended = true;
            wxFriendChatNtf.chatlinkid = chatlinkid;
            wxFriendChatNtf.uuid = uuid;
            wxFriendChatNtf.msgtype = 1;
            wxFriendChatNtf.readflag = 2;
            wxFriendChatNtf.redflag = 2;
            try {
                InnerMsgType innerMsgType = InnerMsgType.valueOf(wxFriendChatNtf.ct);
                if (innerMsgType != null) {
                    switch (innerMsgType) {
                        case FILE:
                            wxFriendChatNtf.fc = ReplyJsonHelper.fromJson(wxFriendChatNtf.c, InnerMsgFile.class);
                            break;
                        case IMAGE_MIX_VIDEO:
                            wxFriendChatNtf.info = ReplyJsonHelper.fromJson(wxFriendChatNtf.c, MediaInfo.class);
                            break;
                        case IMAGE:
                            wxFriendChatNtf.ic = ReplyJsonHelper.fromJson(wxFriendChatNtf.c, InnerMsgImage.class);
                            break;
                        case VIDEO:
                            wxFriendChatNtf.vc = ReplyJsonHelper.fromJson(wxFriendChatNtf.c, InnerMsgVideo.class);
                            break;
                        case AUDIO:
                            wxFriendChatNtf.ac = ReplyJsonHelper.fromJson(wxFriendChatNtf.c, InnerMsgAudio.class);
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            wxFriendChatNtf.replyMsg = buildReplyMessage(reply);
            MessageStore.saveFriendMessage(wxFriendChatNtf);
            ChatManager.getInstance().getEventBus().post(wxFriendChatNtf);
        }
        // For a non-null reply, one ReplySentEvent with a null argument follows the message event,
        // in both chat kinds.
        if (reply != null)
            ChatManager.getInstance().getEventBus().post(new ReplySentEvent(null));
    }

    /**
     * Both coverurl and url point at the local path until an upload result replaces them, and size
     * comes from File.length, which is 0 for a path that does not exist. The bean is stored and
     * posted through sendChatMessage before it is returned, so the caller's upload, sent with the
     * returned uuid, can find that row.
     */
    public final MediaInfo.FileListBean createFileMessage(String chatlinkid, String path, TmdMsg reply, boolean isgroup, int type) {
        String replyId = null;
        if (reply != null) replyId = reply.getId();
        File file = new File(path);
        String uuid = UUID.randomUUID().toString();
        MediaInfo.FileListBean fileListBean = new MediaInfo.FileListBean();
        fileListBean.contenttype = type;
        fileListBean.coverurl = path;
        fileListBean.filename = file.getName();
        fileListBean.url = path;
        fileListBean.isUploading = true;
        fileListBean.uploadStatus = 1;
        fileListBean.createTime = System.currentTimeMillis();
        fileListBean.uuid = uuid;
        fileListBean.index = 0;
        fileListBean.isLocalUrl = true;
        fileListBean.isLocalUnSended = true;
        fileListBean.rmid = replyId;
        // The icon type is derived from the file name alone, not from the file contents.
        fileListBean.fileicontype = FileDownloadUtil.INSTANCE.getFileIconType(file.getName());
        fileListBean.size = file.length();
        sendChatMessage(chatlinkid, reply, isgroup, type, uuid, fileListBean);
        return fileListBean;
    }

    /**
     * contenttype comes from the path, 6 for an image or GIF and 5 otherwise, whatever type says;
     * type only sets the notification's ct, and uploadPhotos passes matching values. Unlike
     * createFileMessage, no size or icon type is filled in.
     */
    public final MediaInfo.FileListBean createPhotoMessage(String chatlinkid, Photo photo, TmdMsg reply, boolean isgroup, int type) {
        String replyId = null;
        if (reply != null) replyId = reply.getId();
        String uuid = UUID.randomUUID().toString();
        MediaInfo.FileListBean fileListBean = new MediaInfo.FileListBean();
        fileListBean.contenttype = FileTypeUtils.isImage(photo.path) || FileTypeUtils.isGif(photo.path) ? 6 : 5;
        fileListBean.coverurl = photo.path;
        fileListBean.filename = photo.name;
        fileListBean.url = photo.path;
        fileListBean.isUploading = true;
        fileListBean.uploadStatus = 1;
        fileListBean.createTime = System.currentTimeMillis();
        fileListBean.uuid = uuid;
        fileListBean.index = 0;
        fileListBean.isLocalUrl = true;
        fileListBean.isLocalUnSended = true;
        fileListBean.rmid = replyId;
        sendChatMessage(chatlinkid, reply, isgroup, type, uuid, fileListBean);
        return fileListBean;
    }

    /**
     * The cancelable loading dialog appears only when a current view exists and it returns a
     * non-null activity; otherwise the call does nothing.
     */
    public final void showUploadingTip() {
        if (getCurrent() != null) {
            Activity activity = getCurrent().getActivity();
            if (activity != null) {
                LoadingDialogManager.showCancelable(activity, "上传中...");
            }
        }
    }

    /**
     * Creates the placeholder with type 3, then uploads the file with the placeholder's uuid so
     * both callbacks rewrite that same stored row. Failure sets uploadStatus 2 and reposts the
     * stored message with isFromLocalDb true. Success sets uploadStatus 0 and isUploading false
     * and only updates the store.
     */
    public void uploadFile(String chatlinkid, String filePath, TmdMsg reply, final boolean isgroup) {
        String replyId = null;
        if (reply != null) replyId = reply.getId();
        final MediaInfo.FileListBean fileListBean = createFileMessage(chatlinkid, filePath, reply, isgroup, 3);

        // With a non-null reply this is the second ReplySentEvent; the first was posted by
        // sendChatMessage inside createFileMessage.
        if (reply != null)
            ChatManager.getInstance().getEventBus().post(new ReplySentEvent(null));
        RequestExecutor.execute(new UploadFileReq(chatlinkid, filePath, replyId, fileListBean.uuid), new HttpCallback<String>() {
            @Override
            public void onRequestStart(Request<BaseResp<String>, ? extends Request> request) {
                super.onRequestStart(request);
                Logger.e("正在上传中...");
            }

            @Override
            public void onFailure(String message) {
                Logger.e("上传出错: " + message);
                ToastUtils.showError(message);
                // On failure isUploading stays true, and uploadStatus 2 is what separates the
                // failed state from the uploadStatus 1 given at creation.
                fileListBean.isUploading = true;
                fileListBean.uploadStatus = 2;
                MediaSender.updateUploadState(MediaSender.this, fileListBean, isgroup, true);
            }

            @Override
            public void onSuccess(String data) {
                Logger.e("上传完成: " + data);
                fileListBean.isUploading = false;
                fileListBean.uploadStatus = 0;
                MediaSender.updateUploadState(MediaSender.this, fileListBean, isgroup, false);
            }
        });

    }

    /**
     * Used for both chat types. A group passes checkedIds as the seventh argument with "2". A friend
     * chat passes it as the second argument with "1".
     */
    public void sendGroupMessage(String chatlinkid, String checkedIds, String contenttype, String content, String filePath, final boolean isgroup) {
        BaseReq request;
        if (isgroup) {
            request = new GroupSendReq(chatlinkid, null, contenttype, content, filePath, "2", checkedIds, null);
        } else {
            request = new GroupSendReq(chatlinkid, checkedIds, contenttype, content, filePath, "1", null, null);
        }
        request.setCancelTag(this);
        RequestExecutor.execute(request, new HttpCallback<String>() {
            @Override
            public void onFailure(String message) {
                Logger.e("上传出错: " + message);
                ToastUtils.showError(message);
                // Failure closes the dialog opened in onRequestStart; unlike the upload paths, no
                // stored message is touched.
                MediaSender.dismissUploadDialogOnError(MediaSender.this);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onUploadProgress(Progress progress) {
                super.onUploadProgress(progress);
                Logger.e("uploadProgress: " + progress);
            }

            @Override
            public void onSuccess(String data) {
                Logger.e("上传完成: " + data);
                // Success closes the same dialog, posts GroupSendSuccessEvent with true and shows
                // a toast; nothing is written to the message store.
                dismissLoading();
                ChatManager.getInstance().getEventBus().post(new GroupSendSuccessEvent(true));
                ToastUtils.show("发送成功");
            }

            // The uploading dialog is shown here; onSuccess and onFailure dismiss it.
            @Override
            public void onRequestStart(Request<BaseResp<String>, ? extends Request> request2) {
                super.onRequestStart(request2);
                Logger.e("正在上传中...");
                MediaSender.notifyUploadStart(MediaSender.this);
            }
        });
    }

    /**
     * Sends each photo as its own message, unlike sendPhotoMessages, which combines them. Images
     * and GIFs go through createPhotoMessage with 6 and UploadImgReq, everything else with 5 and
     * UploadVideoReq, and each request carries its own placeholder's uuid. An empty list creates
     * and sends nothing.
     */
    public void uploadPhotos(final String chatlinkid, ArrayList<Photo> photos, TmdMsg reply, final boolean isgroup) {
        String replyId = reply != null ? reply.getId() : null;
        for (Photo photo : photos) {
            MediaInfo.FileListBean fileListBean;
            if (FileTypeUtils.isImage(photo.path) || FileTypeUtils.isGif(photo.path)) {
                // Each photo gets its own uuid and stored row, so a failed upload marks only that
                // photo's message.
                fileListBean = createPhotoMessage(chatlinkid, photo, reply, isgroup, 6);

                RequestExecutor.execute(new UploadImgReq(chatlinkid, photo.path, replyId, fileListBean.uuid), new HttpCallback<String>() {
                    @Override
                    public void onFailure(String message) {
                        Logger.e("uploadImgOrVideoNoMerge 上传出错: " + message);
                        ToastUtils.showError(message);
                        fileListBean.isUploading = true;
                        fileListBean.uploadStatus = 2;
                        MediaSender.updateUploadState(MediaSender.this, fileListBean, isgroup, true);
                    }

                    @Override
                    public void onSuccess(String data) {
                        Logger.e("uploadImgOrVideoNoMerge 上传完成: " + data);
                        fileListBean.isUploading = false;
                        fileListBean.uploadStatus = 0;
                        MediaSender.updateUploadState(MediaSender.this, fileListBean, isgroup, false);
                        // A ReplySentEvent follows each successful upload here, in addition to the
                        // one sendChatMessage posted when the placeholder was created.
                        if (reply != null)
                            ChatManager.getInstance().getEventBus().post(new ReplySentEvent(null));
                    }
                });
            } else {
                fileListBean = createPhotoMessage(chatlinkid, photo, reply, isgroup, 5);

                RequestExecutor.execute(new UploadVideoReq(chatlinkid, photo.path, replyId, fileListBean.uuid), new HttpCallback<String>() {
                    @Override
                    public void onFailure(String message) {
                        Logger.e("uploadImgOrVideoNoMerge 上传出错: " + message);
                        ToastUtils.showError(message);
                        fileListBean.isUploading = true;
                        fileListBean.uploadStatus = 2;
                        MediaSender.updateUploadState(MediaSender.this, fileListBean, isgroup, true);
                    }

                    @Override
                    public void onSuccess(String data) {
                        Logger.e("uploadImgOrVideoNoMerge 上传完成: " + data);
                        fileListBean.isUploading = false;
                        fileListBean.uploadStatus = 0;
                        MediaSender.updateUploadState(MediaSender.this, fileListBean, isgroup, false);
                        if (reply != null)
                            ChatManager.getInstance().getEventBus().post(new ReplySentEvent(null));
                    }
                });
            }
        }
    }

    /**
     * Sends all photos as one combined message with ct 8. On the executor thread it builds one
     * MediaInfo holding a FileListBean per photo, all sharing a single uuid, stores and posts that
     * placeholder, then uploads the photos one at a time with blocking requests. Only when every
     * upload succeeded does it send FileMsgSendReq with the collected server file records.
     */
    public void sendPhotoMessages(final String chatlinkid, ArrayList<Photo> photos, final String text, final TmdMsg reply, final boolean isgroup) {
        final String replyId = reply != null ? reply.getId() : null;
        // Each call gets its own single-thread executor. Uploads inside one call therefore run in
        // order, while separate calls can overlap. The executor is shut down once the task is
        // queued, so its thread ends with the task.
        ExecutorService executor = Executors.newFixedThreadPool(1);
        executor.execute(
                new Runnable() {
                    @Override
                    public void run() {

                        // fileList is attached to info before any bean is added, so later changes
                        // to the beans appear in every later toJson(info) and in the info posted
                        // with each notification.
                        ArrayList<MediaInfo.FileListBean> fileList = new ArrayList<>();
                        String uuid = UUID.randomUUID().toString();
                        MediaInfo info = new MediaInfo();
                        info.isLocalUnSended = true;
                        info.text = text;
                        info.fileList = fileList;
                        info.uuid = uuid;
                        info.rmid = replyId;
                        int index = 0;
                        for (Photo photo : photos) {
                            MediaInfo.FileListBean fileListBean = new MediaInfo.FileListBean();
                            fileListBean.contenttype = FileTypeUtils.isImage(photo.path) || FileTypeUtils.isGif(photo.path) ? 6 : 5;
                            fileListBean.coverurl = photo.path;
                            fileListBean.filename = photo.name;
                            fileListBean.url = photo.path;
                            fileListBean.isUploading = true;
                            fileListBean.uploadStatus = 1;
                            fileListBean.createTime = info.createTime;
                            fileListBean.uuid = uuid;
                            // Beans are numbered in photo order, e.g. three photos get indexes 0,
                            // 1 and 2.
                            fileListBean.index = index++;
                            fileList.add(fileListBean);
                        }

                        if (isgroup) {
                            WxGroupChatNtf wxGroupChatNtf = new WxGroupChatNtf();
                            wxGroupChatNtf.avatar = EmojiConfig.getAvatar();
                            wxGroupChatNtf.c = ReplyJsonHelper.toJson(info);
                            wxGroupChatNtf.ct = 8;
                            wxGroupChatNtf.actflag = 2;
                            wxGroupChatNtf.sendbysys = 2;
                            wxGroupChatNtf.f = (int) EmojiConfig.getUid();
                            wxGroupChatNtf.nick = EmojiConfig.getNick();
                            wxGroupChatNtf.isLocalUnSended = true;
                            wxGroupChatNtf.chatlinkid = chatlinkid;
                            wxGroupChatNtf.uuid = uuid;
                            // The reply goes through the static forwarder because this code runs
                            // inside the anonymous Runnable.
                            wxGroupChatNtf.replyMsg = MediaSender.toReplyMessage(MediaSender.this, reply);
                            wxGroupChatNtf.info = info;
                            MessageStore.saveGroupMessage(wxGroupChatNtf);
                            ChatManager.getInstance().getEventBus().post(wxGroupChatNtf);
                        } else {
                            WxFriendChatNtf wxFriendChatNtf = new WxFriendChatNtf();
                            wxFriendChatNtf.avatar = EmojiConfig.getAvatar();
                            wxFriendChatNtf.c = ReplyJsonHelper.toJson(info);
                            wxFriendChatNtf.ct = 8;
                            wxFriendChatNtf.actflag = 2;
                            wxFriendChatNtf.sendbysys = 2;
                            wxFriendChatNtf.uid = (int) EmojiConfig.getUid();
                            wxFriendChatNtf.nick = EmojiConfig.getNick();
                            wxFriendChatNtf.isLocalUnSended = true;
                            wxFriendChatNtf.chatlinkid = chatlinkid;
                            wxFriendChatNtf.uuid = uuid;
                            wxFriendChatNtf.info = info;
                            wxFriendChatNtf.replyMsg = MediaSender.toReplyMessage(MediaSender.this, reply);
                            MessageStore.saveFriendMessage(wxFriendChatNtf);
                            ChatManager.getInstance().getEventBus().post(wxFriendChatNtf);
                        }
                        // This ReplySentEvent goes out once, right after the placeholder and
                        // before any upload starts.
                        if (reply != null)
                            ChatManager.getInstance().getEventBus().post(new ReplySentEvent(null));
                        // hasError is never reset inside the loop, so after the first failure
                        // every later progress notification carries isFromLocalDb true, even for
                        // photos that upload successfully.
                        boolean hasError = false;
                        ResponseWrapper<BaseResp<FileInfoListBean>> httpSync;
                        ArrayList<FileInfoListBean> infoList = new ArrayList<>();
                        int pos = 0;
                        // pos pairs each photo with the bean at the same index in fileList, which
                        // holds because both loops walk photos in the same order.
                        for (Photo photo : photos) {
                            if (FileTypeUtils.isImage(photo.path) || FileTypeUtils.isGif(photo.path)) {
                                httpSync = RequestExecutor.executeSync(new UploadMixImgReq(chatlinkid, photo.path));
                            } else {
                                httpSync = RequestExecutor.executeSync(new UploadMixVideoReq(chatlinkid, photo.path));
                            }

                            MediaInfo.FileListBean fileListBean = fileList.get(pos);
                            // progress is set to 100 once the blocking call returns, whatever its
                            // outcome.
                            fileListBean.progress = 100;

                            // There are two failure layers: a non-200 HTTP code reports the
                            // wrapper's message, while a 200 whose body is not ok reports the
                            // body's msg. With several photos the toast gives the 1-based
                            // position, e.g. the third of five photos has pos 2 and is reported as
                            // number 3.
                            if (httpSync.code() == 200) {
                                if (httpSync.body().isOk()) {
                                    FileInfoListBean data = httpSync.body().getData();
                                    infoList.add(data);
                                    fileListBean.isUploading = false;
                                    fileListBean.uploadStatus = 0;

                                    // The server's file record replaces the local paths and adds
                                    // dimensions, so the stored JSON now points at the uploaded
                                    // urls.
                                    FileBean bean = data.file;
                                    fileListBean.coverurl = bean.coverurl;
                                    fileListBean.coverwidth = bean.coverwidth;
                                    fileListBean.coverheight = bean.coverheight;
                                    fileListBean.url = bean.url;
                                    fileListBean.width = bean.width;
                                    fileListBean.height = bean.height;

                                } else {
                                    fileListBean.isUploading = true;
                                    fileListBean.uploadStatus = 2;
                                    if (photos.size() > 1) {
                                        ToastUtils.show("第" + (pos + 1) + "个上传出错 : " + httpSync.body().getMsg());
                                    } else {
                                        ToastUtils.show(httpSync.body().getMsg());
                                    }
                                    hasError = true;
                                }
                            } else {
                                fileListBean.isUploading = true;
                                fileListBean.uploadStatus = 2;
                                if (photos.size() > 1) {
                                    ToastUtils.show("第" + (pos + 1) + "个上传出错 : " + httpSync.message());
                                } else {
                                    ToastUtils.show(httpSync.message());
                                }
                                hasError = true;
                            }
                            // After every photo, success or not, the whole info, including earlier
                            // results, is rewritten into the row found by the shared uuid, and a
                            // notification rebuilt from it is posted with isUploading true and the
                            // live info object.
                            MessageEntity messageEntity = MessageStore.findByUuid(uuid);
                            messageEntity.content = ReplyJsonHelper.toJson(info);
                            MessageStore.update(messageEntity);
                            if (isgroup) {
                                WxGroupChatNtf wxGroupChatNtf = MessageConverter.toGroupChatNtf(messageEntity);
                                wxGroupChatNtf.isFromLocalDb = hasError;
                                wxGroupChatNtf.isUploading = true;
                                wxGroupChatNtf.info = info;
                                ChatManager.getInstance().getEventBus().post(wxGroupChatNtf);
                            } else {
                                WxFriendChatNtf wxFriendChatNtf = MessageConverter.toFriendChatNtf(messageEntity);
                                wxFriendChatNtf.isFromLocalDb = hasError;
                                wxFriendChatNtf.isUploading = true;
                                wxFriendChatNtf.info = info;
                                ChatManager.getInstance().getEventBus().post(wxFriendChatNtf);
                            }
                            ++pos;
                        }
                        // The size check also requires one server record per bean. With an empty
                        // photo list both sizes are 0 and hasError stays false, so the send
                        // request is still posted.
                        if (!hasError
                                && info.fileList.size() == infoList.size()) {
                            RequestExecutor.post(new FileMsgSendReq(chatlinkid, true, text, uuid, replyId, infoList), new PostCallback<String>() {
                                @Override
                                public void onFailure(String message) {
                                    super.onFailure(message);
                                    ToastUtils.show(message);
                                }

                                @Override
                                public void onSuccess(String data) {
                                    super.onSuccess(data);
                                    // MediaMsgSentEvent carries the same info instance that the
                                    // loop filled with server urls.
                                    ChatManager.getInstance().getEventBus().post(new MediaMsgSentEvent(info));
                                }
                            });
                        }
                    }
                }
        );
        executor.shutdown();
    }
}
