/*
 * Adds nothing to FriendItem; all four values are passed straight through.
 */
package app.chat.net;

/**
 * The target a message is shared to.
 */
public class MsgItem extends FriendItem {
    public MsgItem(String avatar, String name, String uid, Long groupid) {
        super(avatar, name, uid, groupid);
    }
}
