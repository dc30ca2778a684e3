/*
 * Describes the call that lists bank cards; it takes no inputs and parses the reply into
 * PayBankCardListResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.PayBankCardListResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class PayBankCardListReq extends BaseReq<PayBankCardListResp> {

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<PayBankCardListResp>>(){}.getType();
    }

    @Override
    public TmdMap<String, String> params() {
        // Returns the factory map as it comes, adding nothing and skipping super.params().
        return TmdMap.getParamMap();
    }

    @Override
    public String path() {
        return "/mytio/pay/bankcardlist.tio_x";
    }
}
