/*
 * Requests the remarked-friends list from the chat endpoint and adds no parameters of its own,
 * leaving params() to BaseReq. The reply is read through a TypeToken as
 * BaseResp<RemarkFriendListResp>.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.response.RemarkFriendListResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class RemarkFriendReq extends BaseReq<RemarkFriendListResp> {
    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<RemarkFriendListResp>>() {}.getType();
    }

    @Override
    public String path() {
        return "/mytio/chat/remarkedFriends.tio_x";
    }
}
