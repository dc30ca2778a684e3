/*
 * Sends a friend application to the user touid together with a greeting, and reads FriendApplyResp
 * inside BaseResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.FriendApplyResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 *名 称：   FriendApplyReq
 *功 能：   申请好友的请求
 */
public class FriendApplyReq extends BaseReq<FriendApplyResp>{
    private String touid;
    private String greet;
    /**
     * Both values are stored as given; a null or empty greet is not checked here.
     */
    public FriendApplyReq(String touid, String greet) {
        this.touid = touid;
        this.greet = greet;
    }
    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<FriendApplyResp>>() {}.getType();
    }

    @Override
    public TmdMap<String, String> params() {
        // Uses a fresh TmdMap.getParamMap() rather than super.params(), then appends touid
        // followed by greet.
        return TmdMap.getParamMap()
                .append("touid", touid)
                .append("greet", greet);
    }

    @Override
    public String path() {
        return "/mytio/chat/friendApply.tio_x";
    }
}
