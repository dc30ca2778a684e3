/*
 * Turns a millisecond length into elapsed-time text by whole seconds.
 */
package app.chat.net;

import android.text.format.DateUtils;

/**
 * A video's length in milliseconds as "MM:SS", or "H:MM:SS" from an hour on.
 */
public class DurationFormatter {

    public static String format(long duration) {
        // Integer division drops the leftover milliseconds: 61999 ms becomes 61 s, shown as 01:01.
        return DateUtils.formatElapsedTime(duration / 1000);
    }
}
