/*
 * Requests a group list with a groupname parameter, decoding into WxGroupListResp; marked
 * @Deprecated, so uses draw compiler warnings.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.WxGroupListResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

@Deprecated
public class WxGroupListReq extends BaseReq<WxGroupListResp> {
    private String groupname;

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<WxGroupListResp>>() {
        }.getType();
    }

    @Override
    public String path() {
        return "/mytio/group/list.tio_x";
    }

    @Override
    public TmdMap<String, String> params() {
        // Sends groupname alone, from a fresh map rather than super.params(); the value is read
        // when params() runs.
        return TmdMap.getParamMap()
                .append("groupname", groupname);
    }
}
