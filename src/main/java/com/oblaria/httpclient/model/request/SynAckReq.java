/*
 * Sends synid to the syn ack endpoint, appended to the map super.params() returns, and reads the
 * reply data as a String.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class SynAckReq extends BaseReq<String> {
    /**
     * Set once in the constructor and read only by params().
     */
    private String synid;

    public SynAckReq(String synid) {
        this.synid = synid;
    }

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<String>>() {}.getType();
    }

    @Override
    public TmdMap<String, String> params() {
        return super.params()
                .append("synid", synid)
                ;
    }

    @Override
    public String path() {
        return "/mytio/syn/ack.tio_x";
    }
}
