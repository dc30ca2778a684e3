/*
 * Rounds to nearest; e.g. 10 dp at density 2.75 is 27.5, giving 28 px.
 */
package app.chat.net;

import android.content.Context;

/**
 * Converts density-independent pixels to pixels.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
