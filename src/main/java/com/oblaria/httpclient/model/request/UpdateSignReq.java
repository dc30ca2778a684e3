/*
 * Asks the server to store a new sign string; the reply carries no data.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class UpdateSignReq extends BaseReq<Void> {

    private String sign;

    public UpdateSignReq(String sign) {
        this.sign = sign;
    }

    @Override
    public Type bodyType() {
        // An anonymous TypeToken keeps the generic argument that erasure would drop, so Gson can
        // decode into BaseResp<Void>.
        return new TypeToken<BaseResp<Void>>() {
        }.getType();
    }

    @Override
    public String path() {
        return "/mytio/user/updatSign.tio_x";
    }

    @Override
    public TmdMap<String, String> params() {
        // The sign is added to the map that super.params() returns, not put in its place.
        return super.params().append("sign", sign);
    }
}
