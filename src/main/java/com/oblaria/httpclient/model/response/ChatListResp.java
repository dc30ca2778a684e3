package com.oblaria.httpclient.model.response;

import java.util.List;

/**
 * The chat list: group chats (groupid) and one-to-one chats with the friend uid, whose name is the
 * friend's nick.
 */
public class ChatListResp {
    public List<Chat> list;

    public static class Chat {
        public String chatlinkid, name;
        public long groupid;
        public int uid, unread;
    }
}
