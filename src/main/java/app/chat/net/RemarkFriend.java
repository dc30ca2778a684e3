/*
 * A mutable holder that pairs a friend uid with a remark name. The accessors only read or write
 * the two fields and check nothing.
 */
package app.chat.net;

/**
 * The remark name the current user gave a friend.
 */
public class RemarkFriend {
    private String frienduid;
    private String remarkname;

    public RemarkFriend(String frienduid, String remarkname) {
        this.frienduid = frienduid;
        this.remarkname = remarkname;
    }

    public String getFrienduid() {
        return frienduid;
    }

    public void setFrienduid(String frienduid) {
        this.frienduid = frienduid;
    }

    public String getRemarkname() {
        return remarkname;
    }

    public void setRemarkname(String remarkname) {
        this.remarkname = remarkname;
    }
}
