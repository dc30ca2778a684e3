/*
 * Static getters and setters over the app context's default shared preferences. Each call looks
 * the preferences up again, and each write commits one key by apply.
 */
package app.chat.net;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings, in its default shared preferences.
 */
public class SpUtils {

    /**
     * Fetched per call, so no instance is cached in this class.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(AppContext.get());
    }

    public static int getInt(String key, int defValue) {
        // Returns defValue when the key is absent; a key saved as another type throws
        // ClassCastException.
        return prefs().getInt(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putInt(String key, int value) {
        // apply updates the in-memory value at once and writes to disk in the background.
        prefs().edit().putInt(key, value).apply();
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }
}
