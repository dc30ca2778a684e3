/*
 * Sends paypwd alone to the user setpaypwd endpoint, using a fresh TmdMap instead of
 * super.params(). Unlike ResetPayPwdReq it carries no code, and the reply is read as
 * BaseResp<Object>.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class SetPayPwdReq extends BaseReq<Object> {
    private String paypwd;// 设置支付密码

    public SetPayPwdReq(String paypwd) {
        this.paypwd = paypwd;
    }

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<Object>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> params() {
        return TmdMap.getParamMap().append("paypwd", paypwd);
    }

    @Override
    public String path() {
        return "/mytio/user/setpaypwd.tio_x";
    }
}
