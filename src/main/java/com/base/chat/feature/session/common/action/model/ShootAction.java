/*
 * Opens the camera and sends the captured picture, either into the open chat session or as a bulk
 * image send from the group-send screen. onClick starts a camera builder from the fragment or the
 * activity. onActivityResult reads the returned Photo list and hands it to the upload presenter,
 * deciding group mode at that point rather than keeping it in a field.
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

import app.chat.net.FragmentPhotoPicker;
import app.chat.net.GroupSessionFragment;
import app.chat.net.Logger;
import app.chat.net.PhotoPicker;

/**
 * 功能区的拍照
 */

public class ShootAction extends BaseUploadAction {


    public ShootAction() {
        super(R.drawable.ic_shoot_session, com.base.social.R.string.shoot);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled, and a null intent or an empty or missing photo list
        // sends nothing.
        if (requestCode == 1) {
            if (data == null) {
                return;
            }
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            data.getBooleanExtra("keyOfEasyPhotosResultSelectedOriginal", false);
            Logger.e(String.valueOf(resultPhotos));
            if (resultPhotos != null && resultPhotos.size() != 0) {
                // Only this first photo is used by the group-send branch, while the fragment
                // branch uploads the whole list.
                Photo photo = resultPhotos.get(0);
                if (fragment != null && fragment.getSessionId() != null) {
                    // Group mode is taken from the fragment type when the result arrives, so this
                    // path needs no state from onClick.
                    boolean isGroup = (fragment instanceof GroupSessionFragment);
                    getUploadPresenter().uploadPhotos(fragment.getSessionId(), resultPhotos, fragment.getReplyTo(), isGroup);
                } else if (activity != null && activity instanceof GroupSendSessionActivity && !TextUtils.isEmpty(((GroupSendSessionActivity) activity).getChatLinkId())) {
                    String chatLinkId = ((GroupSendSessionActivity) activity).getChatLinkId();
                    String checkedIds = ((GroupSendSessionActivity) activity).getCheckedIds();
                    boolean groupMode = ((GroupSendSessionActivity) activity).isGroup();
                    getUploadPresenter().sendGroupMessage(chatLinkId, checkedIds, GroupSendReq.CONTENT_TYPE_IMG, null, photo.path, groupMode);

                }
            }
        }
    }

    @Override
    public void onClick() {
        // The fragment takes precedence; with neither a fragment nor an activity the click does
        // nothing.
        if (fragment != null) {
            TmdAlbumBuilder builder = FragmentPhotoPicker.createCamera(fragment, true);
            builder.h("com.example.chat.fileprovider");
            builder.n(1);

        } else if (activity != null) {
            AlbumBuilder builder = PhotoPicker.createCamera(activity, true);
            builder.i("com.example.chat.fileprovider");
            builder.o(1);
        }
    }
}
