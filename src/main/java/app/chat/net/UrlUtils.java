/*
 * Static helper that resolves relative server paths against RequestExecutor's base URL.
 */
package app.chat.net;

import android.text.TextUtils;

/**
 * Turns a server path into a full URL on the configured server.
 */
public class UrlUtils {

    /**
     * Null for an empty path; a full URL as it is; else the base URL followed by the path.
     */
    public static String getFullUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        // Inserts a slash only when the path lacks one, so with base B both "a/b" and "/a/b" give
        // B/a/b.
        return RequestExecutor.getBaseUrl() + (path.startsWith("/") ? "" : "/") + path;
    }
}
