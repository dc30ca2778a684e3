/*
 * Sends a login name to the register retrievePwd endpoint, using a fresh TmdMap rather than
 * super.params(). The reply is typed BaseResp<Void>, and Void's only value is null, so any data
 * field carries nothing.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class RetrievePwdReq extends BaseReq<Void> {
    private String loginname;

    public RetrievePwdReq(String loginname) {
        this.loginname = loginname;
    }

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<Void>>() {}.getType();
    }

    @Override
    public TmdMap<String, String> params() {
        return TmdMap.getParamMap().append("loginname", loginname);
    }

    @Override
    public String path() {
        return "/mytio/register/retrievePwd.tio_x";
    }
}
