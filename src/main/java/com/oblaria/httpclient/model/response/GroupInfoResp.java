/*
 * Holds the decoded reply of the group info request. groupuser is filled when the request sets
 * userflag to "1".
 */
package com.oblaria.httpclient.model.response;

/**
 * A group's info and the current user's membership in it.
 */
public class GroupInfoResp {
    public Group group;
    public GroupUser groupuser;

    public static class Group {
        /**
         * The group id is a String here, while MailListResp keeps groupid as a long.
         */
        public String id;
        public String name;
        public String avatar;
    }

    public static class GroupUser {
        public int uid;
    }
}
