/*
 * Holds the application context for code that has none of its own; get returns null until set
 * runs.
 */
package app.chat.net;

import android.content.Context;

/**
 * The application context, set once when the app starts.
 */
public class AppContext {

    private static Context context;

    public static Context get() {
        return context;
    }

    static void set(Context appContext) {
        // Keeps the application context of whatever it is given, so no activity is held
        // statically.
        context = appContext.getApplicationContext();
    }
}
