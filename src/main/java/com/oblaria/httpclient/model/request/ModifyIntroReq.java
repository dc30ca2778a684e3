/*
 * Describes the call that changes a group's intro text, sending the group id and intro on top of
 * the base class's parameters.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ModifyIntroReq extends BaseReq<Void> {
    private String groupid;
    private String   intro;
    /**
     * Unlike the flag requests, the group id comes first here.
     */
    public ModifyIntroReq(String groupid,String intro) {
        this.groupid = groupid;
        this.intro = intro;
    }

    @Override
    public Type bodyType() {
        // With Void as the data type, the reply's data can only be null, so no data value is read
        // back.
        return new TypeToken<BaseResp<Void>>(){}.getType();
    }

    @Override
    public TmdMap<String, String> params() {
        return super.params()
                .append("groupid", groupid)
                .append("intro", intro)
                ;
    }

    @Override
    public String path() {
        return "/mytio/group/modifyIntro.tio_x";
    }
}
