package app.chat.net;

import com.bumptech.glide.Glide;
import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * The photo picker's settings: its images load with Glide.
 */
public class AlbumConfig {

    private static final ImageEngine ENGINE = (context, uri, imageView) -> Glide.with(context).load(uri).into(imageView);

    public static ImageEngine getImageEngine() {
        return ENGINE;
    }
}
