/*
 * Describes the call that sets a group's at flag, adding the flag and group id to the base class's
 * parameters and using its own endpoint.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ModifyAtApplyReq extends BaseReq<Object> {
    private final String groupid;
    private final String atflag;
    /**
     * Flag first, group id second; both strings are passed through unchanged.
     */
    public ModifyAtApplyReq(String atflag, String groupid) {
        this.atflag = atflag;
        this.groupid = groupid;
    }

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<Object>>(){}.getType();
    }

    @Override
    public TmdMap<String, String> params() {
        return super.params()
                .append("atflag", atflag)
                .append("groupid", groupid);

    }

    @Override
    public String path() {
        return "/mytio/group/modifyAtflag.tio_x";
    }
}
