/*
 * Fetches the current user's data and decodes it as UserCurrResp; with no params() override, the
 * parameters come from BaseReq.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.response.UserCurrResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class UserCurrReq extends BaseReq<UserCurrResp> {

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<UserCurrResp>>() {
        }.getType();
    }

    @Override
    public String path() {
        return "/mytio/user/curr.tio_x";
    }
}
