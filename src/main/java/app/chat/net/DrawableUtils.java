/*
 * Loads a drawable by resource id through AppContext's app-wide context, so callers need no
 * Context of their own.
 */
package app.chat.net;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Drawables from the app's resources.
 */
public class DrawableUtils {

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(AppContext.get(), resId);
    }
}
