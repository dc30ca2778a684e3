/*
 * Holds the decoded contacts: friends with their remark names, and groups with the current user's
 * role code.
 */
package com.oblaria.httpclient.model.response;

import com.oblaria.httpclient.model.vo.GroupRoleEnum;

import java.util.List;

/**
 * The contact list: friends and groups.
 */
public class MailListResp {
    public List<Friend> friends;
    public List<Group> groups;

    public static class Friend {
        public int uid;
        public String nick;
        public String remarkname;
        public String avatar;
    }

    public static class Group {
        public long groupid;
        public String name;
        public String avatar;
        public int grouprole;

        public GroupRoleEnum getGroupRoleEnum() {
            // Maps the int code through GroupRoleEnum.valueOf. An unknown code such as 0 gives
            // null, so callers must check the result.
            return GroupRoleEnum.valueOf(grouprole);
        }
    }
}
