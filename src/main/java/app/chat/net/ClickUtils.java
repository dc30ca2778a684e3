/*
 * Static last view and time, shared by every caller.
 */
package app.chat.net;

import android.os.SystemClock;
import android.view.View;

/**
 * Drops a repeated click on the same view within 500 ms.
 */
public class ClickUtils {

    private static View lastView;
    private static long lastTime;

    public static boolean isValidClick(View view) {
        long now = SystemClock.elapsedRealtime();
        // Each call resets the time, even a dropped one; e.g. taps on one view at 0, 300 and 600
        // ms give true, false, false.
        boolean valid = view != lastView || now - lastTime >= 500;
        lastView = view;
        lastTime = now;
        return valid;
    }
}
