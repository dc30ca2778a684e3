/*
 * Describes the call that changes a group's screenshot flag, adding the group id and flag to the
 * base class's parameter map and pointing at its own endpoint.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class GroupScreenReq extends BaseReq<Object> {
    private final String groupid;
    private final String  screenshotflag;
    /**
     * Flag comes first and group id second; swapping them sends each value under the other key
     * with no error here.
     */
    public GroupScreenReq(String screenshotflag,String groupid) {
        this.groupid = groupid;
        this.screenshotflag = screenshotflag;
    }

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<Object>>(){}.getType();
    }

    @Override
    public TmdMap<String, String> params() {
        return super.params()
                .append("groupid", groupid)
                .append("screenshotflag", screenshotflag)
                ;
    }

    @Override
    public String path() {
        return "/mytio/group/modifyScreenshotflag.tio_x";
    }
}
