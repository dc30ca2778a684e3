/*
 * Holds the decoded friend request list. Each Apply carries the requester's uid, nick and greeting
 * text.
 */
package com.oblaria.httpclient.model.response;

import java.util.List;

/**
 * The friend requests to the current user: who asked and their greeting.
 */
public class ApplyListResp {
    public List<Apply> list;

    public static class Apply {
        public int uid;
        public String nick;
        public String greet;
    }
}
