/*
 * Requests info for one group by id and decodes it as WxGroupInfoResp; the class is marked
 * @Deprecated, so compilers warn at each use.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.WxGroupInfoResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

@Deprecated
public class WxGroupInfoReq extends BaseReq<WxGroupInfoResp> {

    private String groupid;

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<WxGroupInfoResp>>() {
        }.getType();
    }

    @Override
    public String path() {
        return "/mytio/group/info.tio_x";
    }

    @Override
    public TmdMap<String, String> params() {
        // groupid is the only entry; the map comes from TmdMap.getParamMap(), not super.params().
        return TmdMap.getParamMap()
                .append("groupid", groupid);
    }
}
