/*
 * Builds a new formatter on each call, so no formatter is shared between threads.
 */
package app.chat.net;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats times in milliseconds.
 */
public class DateFormatUtils {

    /**
     * "" for no time.
     */
    public static String format(Long time, String pattern) {
        // Uses the default locale and time zone; e.g. 0 with pattern yyyy gives 1970 in zones at
        // or east of UTC.
        return time == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
