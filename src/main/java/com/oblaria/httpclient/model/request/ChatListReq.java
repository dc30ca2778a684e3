/*
 * Fetches the chat list with no request-specific fields; it supplies only the path and the
 * BaseResp of ChatListResp reply type.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.response.ChatListResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 *名 称：   ChatListReq
 */
public class ChatListReq extends BaseReq<ChatListResp> {
    @Override
    public Type bodyType() {
        // Captures BaseResp<ChatListResp> as a runtime Type, since erasure would otherwise drop
        // the argument.
        return new TypeToken<BaseResp<ChatListResp>>() {}.getType();
    }

    @Override
    public String path() {
        return "/mytio/chat/list.tio_x";
    }
}
