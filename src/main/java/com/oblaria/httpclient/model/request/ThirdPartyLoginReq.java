/*
 * Turns a ThirdPartyInfo into parameters for the third-party login endpoint and reads the reply as
 * UserCurrResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.UserCurrResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import app.chat.net.ThirdPartyInfo;

/**
 * Signs in with a third-party identity; the server answers the account, made on first sign-in.
 */
public class ThirdPartyLoginReq extends BaseReq<UserCurrResp> {
    /**
     * Only the reference is stored. Its fields are copied into the map each time params() runs,
     * not at construction.
     */
    private final ThirdPartyInfo info;

    public ThirdPartyLoginReq(ThirdPartyInfo info) {
        this.info = info;
    }

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<UserCurrResp>>() {}.getType();
    }

    @Override
    public TmdMap<String, String> params() {
        // Adds six keys in fixed order after the base entries. Some keys differ from the Java
        // field names: openId goes out as openid, unionId as unionid, and nickname as nick.
        return super.params()
                .append("platform", info.platform)
                .append("openid", info.openId)
                .append("unionid", info.unionId)
                .append("nick", info.nickname)
                .append("sex", info.sex)
                .append("avatar", info.avatar);
    }

    @Override
    public String path() {
        return "/mytio/tlogin.tio_x";
    }
}
