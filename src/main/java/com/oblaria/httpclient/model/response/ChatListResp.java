/*
 * Holds the decoded chat list. Each Chat keeps its link id, name and unread count next to its last
 * message's fields.
 */
package com.oblaria.httpclient.model.response;

import java.util.List;

/**
 * The chat list: group chats (groupid) and one-to-one chats with the friend uid, whose name is the
 * friend's nick; newest first, each with its last message's content type ct, content c and time t.
 */
public class ChatListResp {
    public List<Chat> list;

    public static class Chat {
        public String chatlinkid, name, c;
        public long groupid, t;
        /**
         * uid applies to one-to-one chats, while groupid on the line above applies to group chats.
         */
        public int uid, unread, ct;
    }
}
