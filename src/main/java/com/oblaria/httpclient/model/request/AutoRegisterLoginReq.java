/*
 * Requests an automatic register-and-login at the autologin path and identifies the client by a
 * device id, which is read when params() is called.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.AutoRegisterLoginResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import app.chat.net.DeviceIdHelper;

/**
 *名 称：   AutoRegisterLoginReq
 */
public class AutoRegisterLoginReq extends BaseReq<AutoRegisterLoginResp> {

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<AutoRegisterLoginResp>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> params() {

        // DeviceIdHelper is queried on every params() call, so the value is not fixed when the
        // request object is built; the inherited parameters are kept and deviceid is added.
        return super.params()
                .append("deviceid", DeviceIdHelper.getDeviceId());
    }

    @Override
    public String path() {
        return "/mytio/autologin.tio_x";
    }
}
