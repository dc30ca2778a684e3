/*
 * Fetches the recent list and decodes it as WxRecentListResp; with no params() override, BaseReq
 * supplies the parameters.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.response.WxRecentListResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class WxRecentListReq extends BaseReq<WxRecentListResp> {

    @Override
    public Type bodyType() {
        // Each call to bodyType() creates a new anonymous TypeToken instance to read the generic
        // type from.
        return new TypeToken<BaseResp<WxRecentListResp>>() {
        }.getType();
    }

    @Override
    public String path() {
        return "/mytio/wx/recent.tio_x";
    }
}
