/*
 * Queries the system group-limit path for a CreateGroupLimitResp; it has no fields of its own and
 * does not override params.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.response.CreateGroupLimitResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 *名 称：   CreateGroupLimitReq
 */
public class CreateGroupLimitReq extends BaseReq<CreateGroupLimitResp> {
    @Override
    public Type bodyType() {
        // The generic reply type is captured through an anonymous TypeToken subclass.
        return new TypeToken<BaseResp<CreateGroupLimitResp>>() {}.getType();
    }

    @Override
    public String path() {
        return "/mytio/sys/grouplimit.tio_x";
    }
}
