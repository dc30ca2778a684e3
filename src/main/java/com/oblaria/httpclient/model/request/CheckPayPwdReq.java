/*
 * Sends a payment password to the check-pay-password path and reads a reply whose data is left
 * untyped as Object.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 名 称：   CheckPayPwdReq
 */
public class CheckPayPwdReq extends BaseReq<Object> {
    private String paypwd;

    public CheckPayPwdReq(String paypwd) {
        this.paypwd = paypwd;
    }

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<Object>>() {}.getType();
    }

    @Override
    public TmdMap<String, String> params() {
        // Starts from a fresh TmdMap.getParamMap() rather than super.params(), so the map is not
        // built on the inherited parameters; paypwd is appended as given.
        return TmdMap.getParamMap()
                .append("paypwd", paypwd);
    }

    @Override
    public String path() {
        return "/mytio/user/checkpaypwd.tio_x";
    }
}
