/*
 * Case-insensitive extension checks on a path; a null path never matches.
 */
package app.chat.net;

import java.util.Locale;

/**
 * Tells media files apart by their name's extension.
 */
public class FileTypeUtils {

    public static boolean isImage(String path) {
        // Locale.ROOT keeps lowercasing the same on every device locale; "A.JPG" matches,
        // "a.jpg.txt" does not.
        return path != null && path.toLowerCase(Locale.ROOT).matches(".*\\.(jpg|jpeg|png|gif|bmp|webp)$");
    }

    public static boolean isGif(String path) {
        return path != null && path.toLowerCase(Locale.ROOT).endsWith(".gif");
    }
}
