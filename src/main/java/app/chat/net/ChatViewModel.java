/*
 * Copied from a ChatEntity; carries no time or remark.
 */
package app.chat.net;

/**
 * A row of the chat tab.
 */
public class ChatViewModel {
    public String chatLinkId, name, lastMsg;
    public int unreadCount, peerUid;
    public long groupId;
}
