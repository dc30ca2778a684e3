/*
 * Debounces clicks separately for each listener instance. onClick is final, so subclasses only see
 * the clicks that get through.
 */
package app.chat.net;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores clicks coming within half a second of the last one it passed on.
 */
public abstract class OnSingleClickListener implements View.OnClickListener {
    private static final long MIN_INTERVAL = 500;
    /**
     * Starting at minus the interval lets the first click through, because elapsedRealtime is
     * never negative, so now + 500 >= 500.
     */
    private long lastClick = -MIN_INTERVAL;

    public abstract void onSingleClick(View v);

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick >= MIN_INTERVAL) {
            lastClick = now;
            onSingleClick(v);
        }
    }
}
