/*
 * Base for chat-panel actions that pick and upload media, serving as the upload host for a lazily
 * built sender and permission helper. The host screen is set through either the fragment or the
 * activity field. Permission results must be forwarded here to reach the helper, and release drops
 * both screen references and frees the sender.
 */
package com.base.chat.feature.session.common.action.model.base;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.chat.net.BaseFragment;
import app.chat.net.MediaSender;
import app.chat.net.PermissionHelper;
import app.chat.net.UploadHost;

public abstract class BaseUploadAction extends BaseAction implements UploadHost {
    public BaseUploadAction(int iconResId, int titleId) {
        super(iconResId, titleId);
    }

    private PermissionHelper permissionHelper;

    public transient BaseFragment fragment;
    public transient Activity activity;

    @Override
    @Nullable
    public Activity getActivity() {
        // The fragment wins when set, so an action given only an activity still resolves one here.
        return fragment != null ? fragment.getActivity() : activity;
    }

    public transient MediaSender uploadPresenter;

    public PermissionHelper getPermissionHelper() {
        if (permissionHelper == null) {
            // Built from the fragment field even when only the activity was set.
            permissionHelper = new PermissionHelper(fragment);
        }

        return permissionHelper;
    }

    public MediaSender getUploadPresenter() {
        if (uploadPresenter == null) {
            uploadPresenter = new MediaSender(this);
        }
        return uploadPresenter;
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results that arrive before the helper was ever requested are dropped.
        if (permissionHelper != null) {
            permissionHelper.handlePermissionResult(requestCode, permissions, grantResults);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 子类可重写实现onActivityResult方法
    }

    /**
     * After this, the getters build a fresh sender and helper on next use.
     */
    public void release() {
        // 释放资源
        fragment = null;
        activity = null;

        if (uploadPresenter != null) {
            uploadPresenter.release();
            uploadPresenter = null;
        }

        permissionHelper = null;
    }

}
