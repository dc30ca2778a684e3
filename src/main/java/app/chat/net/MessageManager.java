/*
 * Stores a single shared unread total that callers set and read.
 */
package app.chat.net;

/**
 * Holds the app-wide count of unread messages.
 */
public class MessageManager {

    private static final MessageManager INSTANCE = new MessageManager();

    /**
     * Starts at 0 and changes only through setUnreadCount; nothing here computes it.
     */
    private int unreadCount;

    public static MessageManager getInstance() {
        return INSTANCE;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }
}
