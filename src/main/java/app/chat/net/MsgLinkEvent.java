/*
 * An immutable event: both fields are final and set in the constructor.
 */
package app.chat.net;

/**
 * A tapped link in a message text; source names the screen the text is shown on.
 */
public class MsgLinkEvent {
    public final String url;
    public final String source;

    public MsgLinkEvent(String url, String source) {
        this.url = url;
        this.source = source;
    }
}
