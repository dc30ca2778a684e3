/*
 * Wraps android.util.Log and passes every message through String.valueOf, so a null message is
 * logged as "null".
 */
package app.chat.net;

import android.util.Log;

/**
 * The app's log, under the tag "chat" unless one is given.
 */
public class Logger {

    private static final String TAG = "chat";

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    /**
     * error, debug and log are aliases that end in e or d with the default tag.
     */
    public static void error(String message) {
        e(message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void debug(String message) {
        d(TAG, message);
    }

    public static void log(String message) {
        debug(message);
    }
}
