/*
 * A chat record that is stored as JSON, with the remark read live from the remark table rather
 * than stored with it.
 */
package app.chat.net;

/**
 * A chat of the chat list as the local store keeps it: a group chat (groupId) or a one-to-one
 * chat with peerUid, whose remark is the name the current user gave the peer, as the remark table
 * keeps it.
 */
public class ChatEntity {
    public String chatLinkId, name, lastMsg;
    public int unreadCount, peerUid;
    public long time, groupId;

    public int getPeerUid() {
        return peerUid;
    }

    public String getRemark() {
        // Reads the remark table on every call, keyed by peerUid as a string, and returns null
        // when no row exists; ChatDatabase.init must have run.
        RemarkFriend remarked = ChatDatabase.getDaoSession().getRemarkFriendTableDao().load(String.valueOf(peerUid));
        return remarked == null ? null : remarked.getRemarkname();
    }

    public String getNickName() {
        return name;
    }
}
