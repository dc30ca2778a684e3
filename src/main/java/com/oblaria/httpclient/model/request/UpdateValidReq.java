/*
 * Sends an accept-or-decline choice as a coded fdvalidtype parameter and expects a reply with no
 * data.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class UpdateValidReq extends BaseReq<Void> {

    private String fdvalidtype;

    public UpdateValidReq(boolean accept) {
        // The boolean is coded once here: true becomes "1" and false becomes "2". params() sends
        // that string.
        fdvalidtype = accept ? "1" : "2";
    }

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<Void>>() {
        }.getType();
    }

    @Override
    public String path() {
        return "/mytio/user/updatValid.tio_x";
    }

    @Override
    public TmdMap<String, String> params() {
        return super.params().append("fdvalidtype", fdvalidtype);
    }
}
