/*
 * Forwards straight to TmdAlbumBuilder's fragment factories, passing every argument as is and
 * returning its builder.
 */
package app.chat.net;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.Builder.TmdAlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * The photo album and camera for a fragment.
 */
public class FragmentPhotoPicker {

    public static TmdAlbumBuilder createAlbum(Fragment fragment, boolean showCamera, boolean useWidth, ImageEngine engine) {
        return TmdAlbumBuilder.createAlbum(fragment, showCamera, useWidth, engine);
    }

    /**
     * The camera variant takes no ImageEngine.
     */
    public static TmdAlbumBuilder createCamera(Fragment fragment, boolean useWidth) {
        return TmdAlbumBuilder.createCamera(fragment, useWidth);
    }
}
