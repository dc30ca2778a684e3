/*
 * Describes the call that fetches commission details for an optional amount, parsing the reply
 * into PayCommissionResp.
 */
package com.oblaria.httpclient.model.request;

import androidx.annotation.Nullable;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.PayCommissionResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class PayCommissionReq extends BaseReq<PayCommissionResp> {

    private final String amount;


    /**
     * The amount may be null; the no-argument constructor below passes null.
     */
    public PayCommissionReq(@Nullable String amount) {
        this.amount = amount;
    }

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<PayCommissionResp>>(){}.getType();
    }

    @Override
    public TmdMap<String, String> params() {
        // append is called for amount whether or not it is null, in a fresh map rather than
        // super.params().
        return TmdMap.getParamMap().append("amount", amount);
    }

    public PayCommissionReq() {
        this(null);
    }

    @Override
    public String path() {
        return "/mytio/pay/commission.tio_x";
    }
}
