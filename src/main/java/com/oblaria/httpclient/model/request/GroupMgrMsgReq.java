/*
 * Requests the manager users of one group from the group managerUser path and reads
 * GroupMgrMsgResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.GroupMgrMsgResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 *名 称：   GroupMgrMsgReq
 */
public class GroupMgrMsgReq extends BaseReq<GroupMgrMsgResp> {
    /**
     * The only input, set once in the constructor.
     */
    private final String groupid;

    public GroupMgrMsgReq(String groupid) {
        this.groupid = groupid;
    }
    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<GroupMgrMsgResp>>() {}.getType();
    }

    @Override
    public TmdMap<String, String> params() {
        // Uses a fresh TmdMap.getParamMap() holding only groupid, not layered on super.params().
        return TmdMap.getParamMap()
                .append("groupid", groupid);
    }



    @Override
    public String path() {
        return "/mytio/group/managerUser.tio_x";
    }
}
