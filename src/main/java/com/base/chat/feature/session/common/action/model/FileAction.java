/*
 * Lets the user pick a file and uploads it, either into the current chat session or as a bulk send
 * from the group-send screen. onClick launches the picker from the fragment or the activity, and
 * for a fragment records whether it is a group session. onActivityResult later reads that flag
 * when uploading, so the click must come before the result.
 */
package com.base.chat.feature.session.common.action.model;

import android.content.Intent;
import android.text.TextUtils;

import com.base.chat.feature.home.groupsend.session.GroupSendSessionActivity;
import com.base.chat.feature.session.common.action.model.base.BaseUploadAction;
import com.oblaria.httpclient.model.request.GroupSendReq;
import com.yixun.m1695072303.R;

import app.chat.net.FilePicker;
import app.chat.net.GroupSessionFragment;

public class FileAction extends BaseUploadAction {


    /**
     * Defaults to true and is only updated in onClick's fragment branch.
     */
    private boolean isGroup = true;

    public FileAction() {
        super(R.drawable.ic_file_session, com.base.social.R.string.file);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2020 is handled here, and a null path from FilePicker ends the
        // handling with no upload.
        if (requestCode == 2020) {
            String path = FilePicker.getResultPath(requestCode, resultCode, data);
            if (path != null) {
                // A fragment takes precedence. Otherwise the activity must be a
                // GroupSendSessionActivity with a non-empty chat link id, or the file is dropped;
                // that branch takes group mode from the activity instead of isGroup.
                if (fragment != null){
                    getUploadPresenter().uploadFile(fragment.getSessionId(),path,fragment.getReplyTo(),isGroup);
                }else if (activity != null && activity instanceof GroupSendSessionActivity && !TextUtils.isEmpty(((GroupSendSessionActivity) activity).getChatLinkId())) {
                    String chatLinkId = ((GroupSendSessionActivity) activity).getChatLinkId();
                    String checkedIds = ((GroupSendSessionActivity) activity).getCheckedIds();
                    boolean groupMode = ((GroupSendSessionActivity) activity).isGroup();
                    getUploadPresenter().sendGroupMessage(chatLinkId, checkedIds, GroupSendReq.CONTENT_TYPE_FILE, null,path,groupMode);
                }
            }
        }
    }

    @Override
    public void onClick() {
        if (fragment != null){
            isGroup = fragment instanceof GroupSessionFragment;
            FilePicker.pickFromFragment(fragment);
        }else if (activity != null){
            FilePicker.pickFromActivity(activity);
        }
    }
}
