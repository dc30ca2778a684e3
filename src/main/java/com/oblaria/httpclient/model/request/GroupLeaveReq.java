/*
 * Sets a group's leave-notice flag through the modifyLeavenoticeflag path and reads untyped reply
 * data.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 名 称：   GroupLeaveReq
 */
public class GroupLeaveReq extends BaseReq<Object> {
    private final String groupid;
    private final String leavenoticeflag;

    /**
     * Argument order matters: the flag comes first and groupid second, the reverse of the field
     * order, so swapped arguments send each value under the other key.
     */
    public GroupLeaveReq(String leavenoticeflag, String groupid) {
        this.groupid = groupid;
        this.leavenoticeflag = leavenoticeflag;
    }

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<Object>>() {}.getType();
    }


    @Override
    public TmdMap<String, String> params() {
        // Keeps the inherited parameters and adds groupid and leavenoticeflag.
        return super.params().append("groupid", groupid)
                .append("leavenoticeflag", leavenoticeflag);
    }

    @Override
    public String path() {
        return "/mytio/group/modifyLeavenoticeflag.tio_x";
    }
}
