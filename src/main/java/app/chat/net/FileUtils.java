/*
 * Writes a bitmap to a new cache file named by the current millisecond and the format.
 */
package app.chat.net;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * Saves bitmaps as files in the app's cache folder.
 */
public class FileUtils {

    /**
     * The new file, or null when it could not be written.
     */
    public static File saveBitmap(Bitmap bitmap, Bitmap.CompressFormat format) {
        // The extension comes from the enum name, so JPEG gives ".jpeg" and WEBP gives ".webp".
        File file = new File(AppContext.get().getCacheDir(), System.currentTimeMillis() + "." + format.name().toLowerCase(Locale.ROOT));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the top of the 0–100 range; PNG is lossless and ignores it.
            return bitmap.compress(format, 100, out) ? file : null;
        } catch (IOException e) {
            return null;
        }
    }
}
