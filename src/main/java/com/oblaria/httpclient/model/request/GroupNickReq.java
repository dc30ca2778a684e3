/*
 * Describes the call that changes a group's nick flag: params() adds the group id and flag to the
 * base class's parameter map, path() names the endpoint, and bodyType() gives the reply type the
 * JSON parser needs.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class GroupNickReq extends BaseReq<Object> {
    private final String groupid;
    private final String  nickflag;
    /**
     * Arguments run flag first, then group id, the reverse of the field order, so callers must
     * pass them in that order.
     */
    public GroupNickReq(String  nickflag,String groupid) {
        this.groupid = groupid;
        this.nickflag = nickflag;
    }

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<Object>>(){}.getType();
    }

    @Override
    public TmdMap<String, String> params() {
        return super.params()
                .append("groupid", groupid)
                .append("nickflag", nickflag)
                ;
    }

    @Override
    public String path() {
        return "/mytio/group/modifyNickflag.tio_x";
    }
}
