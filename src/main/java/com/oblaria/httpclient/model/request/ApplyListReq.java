/*
 * Requests the friend-application list and adds no fields of its own, so it does not override
 * params; the reply is typed as BaseResp of ApplyListResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.response.ApplyListResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 *名 称：   ApplyListReq
 */
public class ApplyListReq extends BaseReq<ApplyListResp> {
    @Override
    public Type bodyType() {
        // The generic type is captured by TypeToken so the ApplyListResp payload type survives
        // erasure.
        return new TypeToken<BaseResp<ApplyListResp>>() {}.getType();
    }

    @Override
    public String path() {
        return "/mytio/chat/applyList.tio_x";
    }
}
