/*
 * Opens an album picker and sends the chosen photos and videos, either into the open chat session
 * or as a bulk send from the group-send screen. onClick configures and launches a different album
 * builder for a fragment or an activity, and for a fragment notes whether it is a group session.
 * onActivityResult reads the returned Photo list and extras and routes them to the upload
 * presenter.
 */
package com.base.chat.feature.session.common.action.model;

import android.content.Intent;
import android.text.TextUtils;

import com.base.chat.feature.home.groupsend.session.GroupSendSessionActivity;
import com.base.chat.feature.session.common.action.model.base.BaseUploadAction;
import com.oblaria.httpclient.model.request.GroupSendReq;
import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.Builder.TmdAlbumBuilder;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.yixun.m1695072303.R;

import java.util.ArrayList;

import app.chat.net.AlbumConfig;
import app.chat.net.FileTypeUtils;
import app.chat.net.FragmentPhotoPicker;
import app.chat.net.GroupSessionFragment;
import app.chat.net.Logger;
import app.chat.net.MediaUtils;
import app.chat.net.PhotoPicker;

public class ImageAction extends BaseUploadAction {

    /**
     * Set in onClick from the fragment type and read in onActivityResult; it stays true when the
     * picker was opened from an activity.
     */
    private boolean isGroup = true;

    public ImageAction() {
        super(R.drawable.ic_photo_album_session, com.base.social.R.string.photo_album);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 is handled, and a null intent or an empty or missing photo list
        // sends nothing.
        if (requestCode == 2) {
            if (data == null) {
                return;
            }
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);
            // The text and the merge flag are only used by the fragment branch below.
            String content = data.getStringExtra("key_msg_text");
            boolean ifMerge = data.getBooleanExtra("key_is_msg_merge", false);
            Logger.e(String.valueOf(resultPhotos));
            if (resultPhotos != null && resultPhotos.size() != 0) {
                // The fragment branch needs a non-null session id; without one, control falls
                // through to the activity check.
                if (fragment != null && fragment.getSessionId() != null) {
                    // Without the merge flag the list goes to uploadPhotos; with it, the list goes
                    // to sendPhotoMessages together with the text from the result.
                    if (!ifMerge){
                        getUploadPresenter().uploadPhotos(fragment.getSessionId(), resultPhotos, fragment.getReplyTo(),isGroup);
                    }else {
                        getUploadPresenter().sendPhotoMessages(fragment.getSessionId(), resultPhotos,content, fragment.getReplyTo(),isGroup);
                    }
                } else if (activity != null && activity instanceof GroupSendSessionActivity && !TextUtils.isEmpty(((GroupSendSessionActivity) activity).getChatLinkId())) {
                    // Reached only when there is no fragment with a session id and the activity is
                    // a GroupSendSessionActivity with a non-empty chat link id. Group mode then
                    // comes from the activity.
                    String chatLinkId = ((GroupSendSessionActivity) activity).getChatLinkId();
                    String checkedIds = ((GroupSendSessionActivity) activity).getCheckedIds();
                    boolean groupMode = ((GroupSendSessionActivity) activity).isGroup();
                    // Each photo becomes its own group message, and a path counts as an image if
                    // either check accepts it. Of three picks where one is a video, two go as
                    // CONTENT_TYPE_IMG and one as CONTENT_TYPE_VIDEO.
                    for (Photo photo : resultPhotos) {
                        // 非图片的一律按视频发送
                        if (!FileTypeUtils.isImage(photo.path) && !MediaUtils.isImageType(photo.path)) {
                            getUploadPresenter().sendGroupMessage(chatLinkId, checkedIds, GroupSendReq.CONTENT_TYPE_VIDEO, null,photo.path,groupMode);
                        }else {
                            getUploadPresenter().sendGroupMessage(chatLinkId, checkedIds, GroupSendReq.CONTENT_TYPE_IMG, null,photo.path,groupMode);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onClick() {
        // The fragment and activity paths use different builder types, so their configuration
        // calls differ; isGroup is recorded before the fragment picker opens.
        if (fragment != null) {
            isGroup = fragment instanceof GroupSessionFragment;
            TmdAlbumBuilder builder = FragmentPhotoPicker.createAlbum(fragment, false, false, AlbumConfig.getImageEngine());
            builder.h("com.example.chat.fileprovider");
            builder.j(false);
            builder.f(false);
            builder.g(9);
            builder.m(true);
            builder.i(true);
            builder.n(2);

        } else if (activity != null) {
            AlbumBuilder builder = PhotoPicker.createAlbum(activity, false, false, AlbumConfig.getImageEngine());
            builder.i("com.example.chat.fileprovider");
            builder.k(false);
            builder.g(false);
            builder.h(1);
            builder.n(true);
            builder.j(true);
            builder.o(2);
        }
    }
}
