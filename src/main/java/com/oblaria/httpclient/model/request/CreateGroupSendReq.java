/*
 * Targets the chat batch-send action path and expects a CreateGroupSendResp wrapped in BaseResp;
 * it carries no fields and inherits params.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.response.CreateGroupSendResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 *名 称：   CreateGroupSendReq
 */
public class CreateGroupSendReq extends BaseReq<CreateGroupSendResp> {
    @Override
    public Type bodyType() {
        // TypeToken keeps BaseResp<CreateGroupSendResp> intact at runtime for decoding.
        return new TypeToken<BaseResp<CreateGroupSendResp>>() {}.getType();
    }

    @Override
    public String path() {
        return "/mytio/chat/batchSend/act.tio_x";
    }
}
