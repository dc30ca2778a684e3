/*
 * This interface lacks the loadGifAsBitmap and getCacheBitmap methods of EasyPhotos' ImageEngine.
 */
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Stand-in for EasyPhotos' image engine (the library is not served): shows a picked photo or GIF.
 */
public interface ImageEngine {
    void loadPhoto(Context context, Uri uri, ImageView imageView);

    void loadGif(Context context, Uri uri, ImageView imageView);
}
