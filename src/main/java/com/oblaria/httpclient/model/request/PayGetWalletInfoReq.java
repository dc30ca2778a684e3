/*
 * Describes the call that fetches wallet info; it takes no inputs and parses the reply into
 * PayGetWalletInfoResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.PayGetWalletInfoResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class PayGetWalletInfoReq extends BaseReq<PayGetWalletInfoResp> {

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<PayGetWalletInfoResp>>(){}.getType();
    }

    @Override
    public TmdMap<String, String> params() {
        // Adds nothing to the factory map and does not call super.params().
        return TmdMap.getParamMap();
    }

    @Override
    public String path() {
        return "/mytio/pay/getWalletInfo.tio_x";
    }
}
