package app.chat.net;

/**
 * A chat of the chat list as the local store keeps it.
 */
public class ChatEntity {
    public String chatLinkId, name, lastMsg;
    public int unreadCount;
    public long time;
}
