/*
 * Clears the web views' disk cache by deleting two folders under the app's cache directory, depth
 * first.
 */
package app.chat.net;

import android.content.Context;

import java.io.File;

/**
 * The web views' disk cache.
 */
public class WebCacheUtil {

    public static void clearDiskCache(Context context) {
        delete(new File(context.getCacheDir(), "org.chromium.android_webview"));
        delete(new File(context.getCacheDir(), "WebView"));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        // listFiles gives null for a plain file or a missing path, which ends the recursion there.
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
