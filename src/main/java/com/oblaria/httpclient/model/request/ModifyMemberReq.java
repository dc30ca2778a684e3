/*
 * Describes the call that sets a group's member flag, adding the flag and group id to the base
 * class's parameters.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ModifyMemberReq extends BaseReq<Object> {
    private final String groupid;
    private final String memberflag;
    /**
     * Flag first, group id second; a call that mixes them up sends each value under the wrong key.
     */
    public ModifyMemberReq(String memberflag, String groupid) {
        this.memberflag = memberflag;
        this.groupid = groupid;
    }

    @Override
    public Type bodyType() {
        // The reply data is typed as Object, so no particular shape is assumed for it.
        return new TypeToken<BaseResp<Object>>(){}.getType();
    }

    @Override
    public TmdMap<String, String> params() {
        return super.params()
                .append("memberflag", memberflag)
                .append("groupid", groupid);

    }

    @Override
    public String path() {
        return "/mytio/group/modifyMemberflag.tio_x";
    }
}
