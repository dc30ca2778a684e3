/*
 * Holds one decoded page of group sends, with flags for the first and last page.
 */
package com.oblaria.httpclient.model.response;

import java.util.List;

/**
 * One page of group sends, newest first.
 */
public class GroupSendListResp {
    public List<GroupSendMsg> list;
    public boolean isFirstPage;
    public boolean isLastPage;

    /**
     * One group send: its content by contenttype, its recipients (uids for type "1", groupids
     * for type "2", comma-separated) and their names.
     */
    public static class GroupSendMsg {
        public String id;
        /**
         * type decides which list names the recipients: "1" means uids and "2" means groupids.
         */
        public String type;
        public String contenttype;
        public String content;
        public String uids;
        /**
         * For example, groupids "7,9" with type "2" names two groups, and nicks holds their names.
         */
        public String groupids;
        public String nicks;
        /**
         * createtime is kept as text, not as a number.
         */
        public String createtime;
    }
}
