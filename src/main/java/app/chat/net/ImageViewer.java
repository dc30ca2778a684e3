package app.chat.net;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Shows images full screen.
 */
public class ImageViewer {

    private static final ImageViewer INSTANCE = new ImageViewer();

    public static ImageViewer getInstance() {
        return INSTANCE;
    }

    /**
     * Shows the image at url over the screen the view is on; a tap closes it.
     */
    public void preview(View view, String url) {
        Dialog dialog = new Dialog(view.getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(view.getContext());
        image.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(image);
        Glide.with(image).load(UrlUtils.getFullUrl(url)).into(image);
        dialog.show();
    }
}
