/*
 * Describes the call that sets a group's role flag, adding the flag and group id to the base
 * class's parameters.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ModifyRoleReq extends BaseReq<Object> {
    private final String groupid;
    private final String roleflag;
    /**
     * Flag first, group id second, like the other flag requests in this package.
     */
    public ModifyRoleReq(String roleflag, String groupid) {

        this.roleflag = roleflag;
        this.groupid = groupid;
    }

    @Override
    public Type bodyType() {
        // The reply data is typed as Object, so no particular shape is assumed for it.
        return new TypeToken<BaseResp<Object>>(){}.getType();
    }

    @Override
    public TmdMap<String, String> params() {
        return super.params().append("roleflag", roleflag)
                .append("groupid", groupid);

    }

    @Override
    public String path() {
        return "/mytio/group/modifyRoleflag.tio_x";
    }
}
