/*
 * An immutable, Serializable share target; groupid is a boxed Long, so it can be null for a
 * friend.
 */
package app.chat.net;

import java.io.Serializable;

/**
 * A share target: a friend (uid, no group id) or a group (group id, no uid).
 */
public class FriendItem implements Serializable {
    public final String avatar;
    public final String name;
    public final String uid;
    public final Long groupid;

    public FriendItem(String avatar, String name, String uid, Long groupid) {
        this.avatar = avatar;
        this.name = name;
        this.uid = uid;
        this.groupid = groupid;
    }
}
