/*
 * Sends a searchflag built from a boolean to the user updatSearchFlag endpoint, appended to the
 * map super.params() returns. The reply has Void data.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 设置自己是否被查询
 */
public class UpdatSearchFlagReq extends BaseReq<Void> {
    private String searchflag;

    /**
     * Maps the boolean to the sent value: true gives "1" and false gives "2", so no other value
     * can be sent.
     */
    public UpdatSearchFlagReq(boolean flag) {
        searchflag=flag? "1": "2";
    }

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<Void>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, String> params() {
        return super.params().append("searchflag", searchflag);
    }

    @Override
    public String path() {
        return "/mytio/user/updatSearchFlag.tio_x";
    }
}
