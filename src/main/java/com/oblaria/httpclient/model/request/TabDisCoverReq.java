/*
 * Queries the discovery status endpoint with BaseReq's default parameters and reads the reply data
 * as a Boolean.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 发现列表的状态
 */
public class TabDisCoverReq extends BaseReq<Boolean> {
    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<Boolean>>(){}.getType();
    }

    @Override
    public String path() {
        return "/mytio/sys/discovery/status.tio_x";
    }
}
