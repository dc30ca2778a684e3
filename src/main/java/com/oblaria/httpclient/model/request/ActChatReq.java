/*
 * Describes one request. bodyType tells the decoder to read the reply as BaseResp of ActChatResp,
 * path gives the endpoint, and params adds chatlinkid to the map that super.params() returns.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.ActChatResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Makes the chat named by chatlinkid the active one: the server marks it read.
 */
public class ActChatReq extends BaseReq<ActChatResp> {
    private final String chatlinkid;

    /**
     * The constructor is private, so instances come only from create.
     */
    private ActChatReq(String chatlinkid) {
        this.chatlinkid = chatlinkid;
    }

    public static ActChatReq create(String chatlinkid) {
        return new ActChatReq(chatlinkid);
    }

    @Override
    public Type bodyType() {
        // The anonymous TypeToken subclass keeps the generic argument, which a plain class literal
        // would lose to erasure.
        return new TypeToken<BaseResp<ActChatResp>>() {
        }.getType();
    }

    @Override
    public String path() {
        return "/mytio/chat/actChat.tio_x";
    }

    @Override
    public TmdMap<String, String> params() {
        return super.params().append("chatlinkid", chatlinkid);
    }
}
