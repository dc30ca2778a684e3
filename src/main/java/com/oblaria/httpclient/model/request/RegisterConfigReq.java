/*
 * Fetches the register config. There is no params() override, so it sends only what BaseReq
 * supplies, and the reply is read as BaseResp<RegisterConfigResp>.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.response.RegisterConfigResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 注册配置
 */
public class RegisterConfigReq extends BaseReq<RegisterConfigResp> {

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<RegisterConfigResp>>() {}.getType();
    }

    @Override
    public String path() {
        return "/mytio/config/register.tio_x";
    }
}
