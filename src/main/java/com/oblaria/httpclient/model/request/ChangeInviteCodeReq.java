/*
 * Asks the user-update path for a new invite code. It carries no fields and inherits params, and
 * the reply is BaseResp of ChangeInviteCodeResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.response.ChangeInviteCodeResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 *名 称：   ChangeInviteCodeReq
 */
public class ChangeInviteCodeReq extends BaseReq<ChangeInviteCodeResp> {
    @Override
    public Type bodyType() {
        // The TypeToken subclass keeps the full generic type for decoding the reply.
        return new TypeToken<BaseResp<ChangeInviteCodeResp>>() {}.getType();
    }

    @Override
    public String path() {
        return "/mytio/user/updateInvitecode.tio_x";
    }

}
