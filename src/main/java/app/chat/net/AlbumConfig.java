/*
 * Supplies the photo picker with an image engine that loads still images and GIFs into its image
 * views through Glide.
 */
package app.chat.net;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * The photo picker's settings: its images load with Glide.
 */
public class AlbumConfig {

    /**
     * A single stateless engine, shared by every caller of getImageEngine.
     */
    private static final ImageEngine ENGINE = new ImageEngine() {
        @Override
        public void loadPhoto(Context context, Uri uri, ImageView imageView) {
            Glide.with(context).load(uri).into(imageView);
        }

        @Override
        public void loadGif(Context context, Uri uri, ImageView imageView) {
            // asGif makes Glide decode the uri as an animated GIF rather than a still bitmap.
            Glide.with(context).asGif().load(uri).into(imageView);
        }
    };

    public static ImageEngine getImageEngine() {
        return ENGINE;
    }
}
