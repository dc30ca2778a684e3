/*
 * Builds the request that adds the user given by touid as a friend, posting to the add-friend chat
 * path and reading the reply as BaseResp wrapping AddFriendResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.AddFriendResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 *名 称：   AddFriendReq
 */
public class AddFriendReq extends BaseReq<AddFriendResp> {
    /**
     * Target user id, appended unchanged as the touid parameter; this class does not check it for
     * null or empty.
     */
    private String touid;

    public AddFriendReq(String touid) {
        this.touid = touid;
    }

    @Override
    public Type bodyType() {
        // The anonymous TypeToken subclass keeps the generic argument, which a plain class literal
        // would lose to erasure.
        return new TypeToken<BaseResp<AddFriendResp>>() {}.getType();
    }

    @Override
    public String path() {
        return "/mytio/chat/addFriend.tio_x";
    }

    @Override
    public TmdMap<String, String> params() {
        // Keeps the inherited parameters and adds touid to them.
        return super.params().append("touid", touid);
    }
}
