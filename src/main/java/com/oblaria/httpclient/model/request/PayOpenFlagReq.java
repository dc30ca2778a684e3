/*
 * Describes the call that reads the pay open flag with no inputs, parsing the reply into
 * PayOpenFlagResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.PayOpenFlagResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class PayOpenFlagReq extends BaseReq<PayOpenFlagResp> {

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<PayOpenFlagResp>>(){}.getType();
    }

    @Override
    public TmdMap<String, String> params() {
        // Adds nothing to the factory map and does not call super.params().
        return TmdMap.getParamMap();
    }

    @Override
    public String path() {
        return "/mytio/pay/openflag.tio_x";
    }
}
