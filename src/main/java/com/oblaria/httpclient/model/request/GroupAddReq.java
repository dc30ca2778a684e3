/*
 * Submits a request to join a group, carrying groupid, an application message and groupno, and
 * reads a String as the reply data.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 名 称：   GroupAddReq
 * 功 能：   申请入群
 */
public class GroupAddReq extends BaseReq<String> {

    private String groupid;
    private String applymsg;
    private String groupno;

    /**
     * None of the three values is checked for null or empty here; each is appended exactly as it
     * stands.
     */
    public GroupAddReq(String groupid, String applymsg, String groupno) {
        this.groupid = groupid;
        this.applymsg = applymsg;
        this.groupno = groupno;
    }

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }


    @Override
    public TmdMap<String, String> params() {
        // Not built on super.params(); keys are appended in the order groupid, applymsg, groupno.
        return TmdMap.getParamMap()
                .append("groupid", groupid)
                .append("applymsg", applymsg)
                .append("groupno", groupno);
    }

    @Override
    public String path() {
        return "/mytio/chat/applyJoinGroup.tio_x";
    }
}
