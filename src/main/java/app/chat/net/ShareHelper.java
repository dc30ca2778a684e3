/*
 * Builds an ACTION_SEND intent for a PNG taken from the provider on each show call, and passes its
 * file as a content URI. It then opens the system chooser for a result that onActivityResult does
 * not act on.
 */
package app.chat.net;

import android.app.Activity;
import android.content.Intent;

import com.yixun.m1695072303.R;

import java.io.File;

/**
 * Shares an image through the system's share sheet; the image's path is asked for each time the
 * sheet is opened.
 */
public class ShareHelper {

    /**
     * Called on every show, so it can return a freshly saved image; null is treated as a failed
     * save.
     */
    public interface PathProvider {
        String getPath();
    }

    static final int REQUEST_SHARE = 0x5348;

    private final Activity activity;
    private final PathProvider pathProvider;

    public ShareHelper(Activity activity, PathProvider pathProvider) {
        this.activity = activity;
        this.pathProvider = pathProvider;
    }

    public void show() {
        String path = pathProvider.getPath();
        // A null path shows the save-failed toast and opens no sheet.
        if (path == null) {
            ToastUtils.show(activity.getString(R.string.share_save_failed));
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, WebUtils.getUriForFile(activity, new File(path)))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // REQUEST_SHARE lets the host tell this result apart in its onActivityResult.
        activity.startActivityForResult(Intent.createChooser(send, activity.getString(R.string.qrcode_share)), REQUEST_SHARE);
    }

    /**
     * The share sheet reports nothing back that needs handling.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
