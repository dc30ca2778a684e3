/*
 * Sends a new nick to the user updateNick endpoint. The value fixed at construction is appended to
 * the map super.params() returns. The reply is typed BaseResp<Void>, so only its envelope carries
 * information.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 修改昵称
 */
public class UpdateNickReq extends BaseReq<Void> {
    private String nick;

    public UpdateNickReq(String nick) {
        this.nick = nick;
    }

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<Void>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> params() {
        return super.params().append( "nick", nick);
    }

    @Override
    public String path() {
        return "/mytio/user/updateNick.tio_x";
    }
}
