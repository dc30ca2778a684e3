/*
 * Describes the call that reports focus on a chat link, sending its id on top of the base class's
 * parameters and reading a string as the reply data.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class OnFocusReq extends BaseReq<String> {

    private String chatlinkid;

    public OnFocusReq(String chatlinkid) {
        this.chatlinkid = chatlinkid;
    }

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<String>>(){}.getType();
    }

    @Override
    public TmdMap<String, String> params() {
        // Unlike the batch-send requests, this keeps the base class's parameters and adds
        // chatlinkid to them.
        return super.params()
                .append("chatlinkid", chatlinkid);
    }

    @Override
    public String path() {
        return "/mytio/chat/onFocus.tio_x";
    }
}
