/*
 * A ChannelMessage with final fields for a short command code and its raw body bytes.
 */
package app.chat.net;

/**
 * A packet on the IM connection: its command and its body.
 */
public class TioRequest implements ChannelMessage {
    public final short command;
    public final byte[] body;

    public TioRequest(short command, byte[] body) {
        this.command = command;
        this.body = body;
    }
}
