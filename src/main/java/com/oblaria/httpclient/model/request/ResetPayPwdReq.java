/*
 * Sends a code and a new pay password to the resetpaypwd endpoint. Both are fixed at construction
 * and appended to a fresh TmdMap in params() rather than super.params(). The reply is read as an
 * untyped BaseResp<Object>.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 重置  修改支付密码
 */
public class ResetPayPwdReq extends BaseReq<Object> {
    private String code;
    private String paypwd;// 新支付密码

    public ResetPayPwdReq(String code, String paypwd) {
        this.code = code;
        this.paypwd = paypwd;
    }

    /**
     * With Object as the type argument, Gson picks the data field's Java form from the JSON
     * itself.
     */
    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<Object>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> params() {
        return TmdMap.getParamMap().append("code", code).append("paypwd", paypwd);
    }

    @Override
    public String path() {
        return "/mytio/user/resetpaypwd.tio_x";
    }
}
