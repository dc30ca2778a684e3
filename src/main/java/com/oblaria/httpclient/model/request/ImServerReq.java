/*
 * Describes the call that fetches IM server information into ImServerListResp; it takes no inputs.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.ImServerListResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ImServerReq extends BaseReq<ImServerListResp> {



    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<ImServerListResp>>(){}.getType();
    }

    @Override
    public TmdMap<String, String> params() {
        // Sends a fixed tio_site_from_android value of "1" in a fresh map, without the base
        // class's params().
        return TmdMap.getParamMap().append("tio_site_from_android", "1");



    }

    @Override
    public String path() {
        return "/mytio/im/imserver.tio_x";
    }
}
