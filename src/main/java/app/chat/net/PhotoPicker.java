/*
 * Static wrappers over EasyPhotos' AlbumBuilder. createAlbum returns an album builder, with an
 * optional camera entry, that uses the given image engine. createCamera returns a builder for the
 * camera alone. The caller finishes and starts either one.
 */
package app.chat.net;

import android.app.Activity;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * The photo album and camera for an activity.
 */
public class PhotoPicker {

    public static AlbumBuilder createAlbum(Activity activity, boolean showCamera, boolean useWidth, ImageEngine engine) {
        return AlbumBuilder.createAlbum(activity, showCamera, useWidth, engine);
    }

    public static AlbumBuilder createCamera(Activity activity, boolean useWidth) {
        return AlbumBuilder.createCamera(activity, useWidth);
    }
}
