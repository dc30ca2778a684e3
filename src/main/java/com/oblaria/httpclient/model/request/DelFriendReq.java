/*
 * Sends uid as text to the delete-friend endpoint and reads the reply's data as a String.
 */
package com.oblaria.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;

import java.lang.reflect.Type;

/**
 * Deletes the friend with the given uid; the reply's data is the server's message.
 */
public class DelFriendReq extends BaseReq<String> {

    private final String uid;

    public DelFriendReq(int uid) {
        // The int is turned to text once, here: 42 becomes "42".
        this.uid = String.valueOf(uid);
    }

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public String path() {
        return "/mytio/chat/delFriend.tio_x";
    }

    @Override
    public TmdMap<String, String> params() {
        // Starts from a fresh empty map rather than super.params(), so uid is the only pair in it.
        return TmdMap.getParamMap().append("uid", uid);
    }
}
