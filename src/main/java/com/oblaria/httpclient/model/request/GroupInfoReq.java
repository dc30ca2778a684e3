/*
 * Asks the group info endpoint about groupid and reads the reply as GroupInfoResp. Both values
 * pass through exactly as the caller gives them.
 */
package com.oblaria.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.GroupInfoResp;

import java.lang.reflect.Type;

/**
 * One group's info; userflag "1" also asks for the current user's membership (groupuser).
 */
public class GroupInfoReq extends BaseReq<GroupInfoResp> {

    private final String userflag;
    private final String groupid;

    public GroupInfoReq(String userflag, String groupid) {
        this.userflag = userflag;
        this.groupid = groupid;
    }

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<GroupInfoResp>>() {
        }.getType();
    }

    @Override
    public String path() {
        return "/mytio/group/info.tio_x";
    }

    @Override
    public TmdMap<String, String> params() {
        // Builds a fresh map, so nothing from the base class is added. The map keeps the insertion
        // order, userflag then groupid.
        return TmdMap.getParamMap().append("userflag", userflag).append("groupid", groupid);
    }
}
