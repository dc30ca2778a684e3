/*
 * Describes the pay realinfo call: params() returns TmdMap.getParamMap() with nothing added and
 * does not call super.params(), and the reply is read as BaseResp<PayRealInfoResp>.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.PayRealInfoResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class PayRealInfoReq extends BaseReq<PayRealInfoResp> {

    /**
     * The anonymous TypeToken subclass keeps the generic argument that erasure would otherwise
     * drop.
     */
    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<PayRealInfoResp>>() {}.getType();
    }

    @Override
    public TmdMap<String, String> params() {
        return TmdMap.getParamMap();
    }

    @Override
    public String path() {
        return "/mytio/pay/realinfo.tio_x";
    }
}
