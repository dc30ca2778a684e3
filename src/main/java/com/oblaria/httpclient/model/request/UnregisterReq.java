/*
 * Calls the unregister endpoint without adding parameters of its own, since params() is not
 * overridden. The reply carries no data, only ok and msg.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Deletes the signed-in account.
 */
public class UnregisterReq extends BaseReq<Void> {

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<Void>>() {}.getType();
    }

    @Override
    public String path() {
        return "/mytio/user/unregister.tio_x";
    }
}
