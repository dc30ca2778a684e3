/*
 * Checks whether a file is an image by reading its content rather than its name.
 */
package app.chat.net;

import java.io.FileInputStream;

import top.zibin.luban.Checker;

/**
 * Tells images apart by their content.
 */
public class MediaUtils {

    /**
     * Whether the file starts like a JPEG, PNG, GIF, WebP or BMP image, whatever its name.
     */
    public static boolean isImageType(String path) {
        // An empty suffix from extSuffix counts as not an image; the file is opened through the
        // lambda.
        return !Checker.SINGLE.extSuffix(() -> new FileInputStream(path)).isEmpty();
    }
}
