/*
 * Takes the extension from a file name or path.
 */
package com.base.chat.util;

import java.util.Locale;

/**
 * File name helpers.
 */
public class FileUtil {

    /**
     * The lower-case extension of a file name or path without the dot, or "" when it has none.
     */
    public static String getExtension(String path) {
        int dot = path.lastIndexOf('.');
        // A dot before the last slash belongs to a folder name, so "a.b/c" gives "" while
        // "x/Photo.JPG" gives "jpg".
        return dot < 0 || dot < path.lastIndexOf('/') ? "" : path.substring(dot + 1).toLowerCase(Locale.ROOT);
    }
}
