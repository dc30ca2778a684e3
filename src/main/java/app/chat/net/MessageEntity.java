/*
 * A plain record with public fields that the local store reads and writes directly.
 */
package app.chat.net;

/**
 * A chat message as the local store keeps it, for a friend chat (uid, toUid, msgType, readFlag)
 * or a group chat (groupId, groupTag the sender, groupType).
 */
public class MessageEntity {
    public String uuid, chatLinkId, nick, avatar, content, replyJson;
    /**
     * Boxed, so it can be null, unlike the primitive fields, which default to 0.
     */
    public Long messageId;
    public long time, groupId;
    public int contentType, msgType, actFlag, readFlag, redFlag, uid, toUid, groupTag;
    public byte sendBySys, groupType;
    public boolean isLocalUnsent;
}
