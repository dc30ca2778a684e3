/*
 * Turns JSON string values into longs, falling back to a default instead of throwing.
 */
package app.chat.net;

/**
 * Reads numbers out of JSON text fields.
 */
public class JsonUtils {

    /**
     * 0 for a missing or malformed number.
     */
    public static long parseLong(String text) {
        try {
            // Long.parseLong throws NumberFormatException for null as well, so null gives 0; "12a"
            // gives 0 and "-5" gives -5.
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
