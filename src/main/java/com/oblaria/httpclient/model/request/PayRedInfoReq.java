/*
 * Describes the pay redInfo call, keyed by a serial number given at construction. params() appends
 * serialnumber and rid to a map from TmdMap.getParamMap() instead of super.params(), and
 * bodyType() tells Gson to read BaseResp<PayRedInfoResp>.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.PayRedInfoResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class PayRedInfoReq extends BaseReq<PayRedInfoResp> {
    private final String serialnumber;
    private String rid;

    /**
     * serialnumber is final and set only here, so every params() call sends the same value.
     */
    public PayRedInfoReq(String serialnumber) {
        this.serialnumber = serialnumber;
    }

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<PayRedInfoResp>>() {}.getType();
    }

    @Override
    public TmdMap<String, String> params() {
        return TmdMap.getParamMap().append("serialnumber", serialnumber).append("rid", rid);
    }

    @Override
    public String path() {
        return "/mytio/pay/redInfo.tio_x";
    }
}
