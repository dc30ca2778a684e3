/*
 * Describes the call that changes a group's notice, sending the group id and notice text on top of
 * the base class's parameters.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ModifyNoticeReq extends BaseReq<Void> {
    private String groupid;
    private String   notice;
    /**
     * Group id comes first, as in ModifyIntroReq but not the flag requests.
     */
    public ModifyNoticeReq(String groupid,String notice) {
        this.groupid = groupid;
        this.notice = notice;
    }

    @Override
    public Type bodyType() {
        // With Void as the data type, the reply's data can only be null.
        return new TypeToken<BaseResp<Void>>(){}.getType();
    }

    @Override
    public TmdMap<String, String> params() {
        return super.params()
                .append("groupid", groupid)
                .append("notice", notice)
                ;
    }

    @Override
    public String path() {
        return "/mytio/group/modifyNotice.tio_x";
    }
}
