/*
 * isShowCamera and useWidth are ignored here, while EasyPhotos stores both in its Setting.
 */
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.setting.Setting;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

/**
 * Stand-in for EasyPhotos' AlbumBuilder (the library is not served), with the library's short
 * member names: sets up the album or the camera and starts it for a result, which comes back
 * with the picked Photos under "keyOfEasyPhotosResult". The album is the system picker.
 */
public class AlbumBuilder {
    private final Activity activity;
    private final Fragment fragment;
    private final boolean camera;
    /** Whether the album also asks for a caption and whether to merge the picks into one message. */
    boolean caption;

    AlbumBuilder(Activity activity, Fragment fragment, boolean camera) {
        this.activity = activity;
        this.fragment = fragment;
        this.camera = camera;
    }

    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean useWidth, ImageEngine imageEngine) {
        Setting.z = imageEngine;
        return new AlbumBuilder(activity, null, false);
    }

    public static AlbumBuilder createCamera(Activity activity, boolean useWidth) {
        // useWidth is ignored here as well.
        return new AlbumBuilder(activity, null, true);
    }

    /** The puzzle menu switch of the library's own album; the system picker has none. */
    public AlbumBuilder g(boolean show) {
        return this;
    }

    /** How many items may be picked. */
    public AlbumBuilder h(int count) {
        Setting.count = count;
        return this;
    }

    /** The file provider the camera writes its photo through. */
    public AlbumBuilder i(String authority) {
        Setting.fileProviderAuthority = authority;
        return this;
    }

    /** Whether GIFs may be picked. */
    public AlbumBuilder j(boolean gif) {
        Setting.u = gif;
        return this;
    }

    /** The clean menu switch of the library's own album; the system picker has none. */
    public AlbumBuilder k(boolean show) {
        return this;
    }

    /** Whether videos may be picked. */
    public AlbumBuilder n(boolean video) {
        Setting.v = video;
        return this;
    }

    /** Starts the album or the camera; its result arrives with this request code. */
    public void o(int requestCode) {
        Intent intent = new Intent(fragment != null ? fragment.getContext() : activity, EasyPhotosActivity.class)
                .putExtra(EasyPhotosActivity.EXTRA_CAMERA, camera).putExtra(EasyPhotosActivity.EXTRA_CAPTION, caption);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
