/*
 * Sends frienduid and remarkname to the remark-name endpoint. The reply's data is decoded as a
 * String.
 */
package com.oblaria.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;

import java.lang.reflect.Type;

/**
 * Sets the remark name the current user gives a friend.
 */
public class RemarkNameReq extends BaseReq<String> {

    private final String frienduid;
    private final String remarkname;

    public RemarkNameReq(String frienduid, String remarkname) {
        this.frienduid = frienduid;
        this.remarkname = remarkname;
    }

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public String path() {
        return "/mytio/chat/remarkname.tio_x";
    }

    @Override
    public TmdMap<String, String> params() {
        // Starts from a new map, so only these two pairs are in it. Each value is put as given,
        // with no trimming or checks.
        return TmdMap.getParamMap().append("frienduid", frienduid).append("remarkname", remarkname);
    }
}
