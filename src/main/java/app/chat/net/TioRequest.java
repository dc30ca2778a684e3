package app.chat.net;

/**
 * A packet to the IM server: its command and its body.
 */
public class TioRequest implements ChannelMessage {
    public final short command;
    public final byte[] body;

    public TioRequest(short command, byte[] body) {
        this.command = command;
        this.body = body;
    }
}
