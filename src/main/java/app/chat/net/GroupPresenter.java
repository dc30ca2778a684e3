/*
 * Fetches a group's info with the caller's HttpCallback, tagging each request with the presenter
 * so they can be cancelled together.
 */
package app.chat.net;

import com.oblaria.httpclient.model.request.GroupInfoReq;
import com.oblaria.httpclient.model.response.GroupInfoResp;

/**
 * Group lookups on the server.
 */
public class GroupPresenter {

    /**
     * userflag and groupid go into the request untouched.
     */
    public void getGroupInfo(String userflag, String groupid, HttpCallback<GroupInfoResp> callback) {
        GroupInfoReq req = new GroupInfoReq(userflag, groupid);
        req.setCancelTag(this);
        req.get(callback);
    }
}
