/*
 * Lets server strings go to setText without null checks.
 */
package app.chat.net;

/**
 * Text helpers for showing server values.
 */
public class DisplayText {

    /**
     * The text, or "" for null.
     */
    public static String safeText(String text) {
        return text == null ? "" : text;
    }
}
