package app.chat.net;

/**
 * A packet sent or received on the IM connection.
 */
public interface ChannelMessage {
}
