/*
 * Asks the redStatus endpoint about a red packet identified by a serial number, an rid, or both.
 * The chosen constructor or factory decides which of the two fields stay null. params() appends
 * both fields to a fresh TmdMap either way.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.PayRedStatusResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 红包状态
 */
public class PayRedStatusReq extends BaseReq<PayRedStatusResp> {
    private final String serialnumber;
    private String rid;

    /**
     * Leaves rid null.
     */
    public PayRedStatusReq(String serialnumber) {
        this.serialnumber = serialnumber;
    }

    /**
     * Factory for lookups by rid alone: withRid("r1") calls the two-argument constructor with
     * serialnumber null and rid "r1".
     */
    public static PayRedStatusReq withRid(String rid){
        return new PayRedStatusReq(null,rid);
    }

    public PayRedStatusReq(String serialnumber, String rid) {
        this.serialnumber = serialnumber;
        this.rid = rid;
    }

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<PayRedStatusResp>>() {}.getType();
    }

    @Override
    public TmdMap<String, String> params() {
        return TmdMap.getParamMap().append("serialnumber", serialnumber).append("rid", rid);
    }

    @Override
    public String path() {
        return "/mytio/pay/redStatus.tio_x";
    }
}
