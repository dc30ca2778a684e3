/*
 * Null-tolerant wrappers around String.replace and String.substring that return a fallback instead
 * of throwing: replace gives back the input text unchanged, and the substring helpers give an
 * empty string.
 */
package app.chat.net;

public class StringUtils {
    public static String replace(String text, CharSequence oldCharSequence, CharSequence newCharSequence) {

        if (text == null) {
            return text;
        }
        if (oldCharSequence == null) {
            return text;
        }

        if (newCharSequence == null) {
            return text;
        }

        String s = null;
        try {
            s = text.replace(oldCharSequence, newCharSequence);
        } catch (Exception e) {
            String message = "replace: " + e.getMessage();
            s = text;
        }

        return s;
    }

    public static String substringFrom(String text, int begin) {
        if (text == null) {
            return "";
        }

        // A begin equal to the length passes this check, so substringFrom("abc", 3) returns the
        // empty string from substring itself, while begin 4 or -1 returns it here.
        if ((text != null && text.length() < begin) || begin < 0) {
            return "";
        }
        String s = "";

        try {
            s = text.substring(begin);
        } catch (Exception e) {
            String message = "substring exception: " + e.getMessage();
            s = "";
        }
        return s;
    }

    public static String substringBetween(String text, int begin, int end) {
        if (text == null) {
            return "";
        }

        if (begin < 0) {
            return "";
        }

        // Bounds are checked before calling substring, so substringBetween("hello", 1, 3) gives
        // "el", while end 6, or begin 3 with end 2, yields "" here; begin equal to end also gives
        // "".
        if (end > text.length()) {
            return "";
        }

        if (end < begin) {
            return "";
        }

        String s = "";

        try {
            s = text.substring(begin, end);
        } catch (Exception e) {
            String message = "substring: " + e.getMessage();
            s = "";
        }
        return s;
    }
}
