/*
 * Looks up one user by uid and decodes the reply as UserInfoResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.UserInfoResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class UserInfoReq extends BaseReq<UserInfoResp> {

    private String uid;

    public UserInfoReq(String uid) {
        this.uid = uid;
    }

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<UserInfoResp>>() {
        }.getType();
    }

    @Override
    public String path() {
        return "/mytio/user/info.tio_x";
    }

    @Override
    public TmdMap<String, String> params() {
        // Starts from a new map from TmdMap.getParamMap() instead of super.params(), so uid is the
        // only parameter set here and anything BaseReq.params() would add is left out.
        return TmdMap.getParamMap()
                .append("uid", uid);
    }
}
