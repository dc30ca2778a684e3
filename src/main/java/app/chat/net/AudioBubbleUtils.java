/*
 * Sets a voice message bubble's layout width from the voice's length in seconds, converted from dp
 * to pixels.
 */
package app.chat.net;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes voice message bubbles by their length.
 */
public class AudioBubbleUtils {

    /**
     * 70dp for the shortest voice, 3dp more per second, at most 200dp.
     */
    public static void setBubbleWidth(View bubble, long seconds) {
        float density = bubble.getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams params = bubble.getLayoutParams();
        // For 10 seconds: 70 + 30 = 100dp; for 50 seconds: 220 is capped to 200dp; a negative
        // length counts as 0, giving 70dp.
        params.width = (int) (Math.min(200, 70 + 3 * Math.max(0, seconds)) * density);
        bubble.setLayoutParams(params);
    }
}
