/*
 * Helps the in-app browser turn picked uris into local file paths, hand files out through a
 * FileProvider, and post work to the main thread. Uris that are not file uris are copied into a
 * "picked" folder of the cache, each named by its index and its provider's display name.
 * Compressed output goes in a "compress" folder beside it. One main-looper Handler, made when the
 * class loads, carries every posted task.
 */
package app.chat.net;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;
import java.io.InputStream;

/**
 * Files and threads of the in-app browser.
 */
public class WebUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * One local path per uri, in order: file uris as they are, other uris copied into the cache
     * under their display name. Null when one of them cannot be read.
     */
    public static String[] uriToPaths(Context context, Uri[] uris) {
        String[] paths = new String[uris.length];
        File dir = new File(context.getCacheDir(), "picked");
        // mkdirs gives false both when the folder already exists and when it cannot be made;
        // either way the copy below decides the outcome.
        dir.mkdirs();
        for (int i = 0; i < uris.length; i++) {
            if ("file".equals(uris[i].getScheme())) {
                paths[i] = uris[i].getPath();
                continue;
            }
            // The index prefix keeps two picks with the same display name apart, e.g. 0_a.jpg and
            // 1_a.jpg.
            File copy = new File(dir, i + "_" + displayName(context, uris[i]));
            try {
                InputStream in = context.getContentResolver().openInputStream(uris[i]);
                // A null stream and a failed write are handled alike: one failure discards every
                // path gathered so far, so callers get all paths or null.
                if (in == null || !FileIOUtils.writeFileFromIS(copy, in)) {
                    return null;
                }
            } catch (Exception e) {
                return null;
            }
            paths[i] = copy.getPath();
        }
        return paths;
    }

    /**
     * The name the uri's provider gives the file, or the uri's last segment.
     */
    static String displayName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
            // a provider without names: fall back to the uri's last segment
        }
        // String.valueOf turns a null segment into the text "null", and File.getName keeps only
        // what follows the last slash.
        return new File(String.valueOf(uri.getLastPathSegment())).getName();
    }

    public static String getCompressDir(Context context) {
        File dir = new File(context.getCacheDir(), "compress");
        dir.mkdirs();
        return dir.getPath();
    }

    public static Uri getUriForFile(Context context, File file) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".AgentWebFileProvider", file);
    }

    public static void runOnUiThread(Runnable runnable) {
        MAIN.post(runnable);
    }
}
