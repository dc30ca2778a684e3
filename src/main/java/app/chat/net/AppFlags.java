package app.chat.net;

/**
 * The app's display switches.
 */
public class AppFlags {

    /**
     * Whether a quote of a recalled message is still drawn (with its placeholder text).
     */
    public static boolean showRecalledReply = true;
}
