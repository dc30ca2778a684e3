/*
 * Sends a GIF into a chat link by gifid, also passing rmid, and reads a Boolean as the reply data.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 名 称：   GifSendReq
 */
public class GifSendReq extends BaseReq<Boolean> {
    private final String gifid;
    private final String chatlinkid;
    private final String rmid;

    /**
     * The constructor order matches the order used in params(): gifid, chatlinkid, rmid.
     */
    public GifSendReq(String gifid, String chatlinkid, String rmid) {
        this.gifid = gifid;
        this.chatlinkid = chatlinkid;
        this.rmid = rmid;
    }

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<Boolean>>() {}.getType();
    }

    @Override
    public TmdMap<String, String> params() {
        // Uses a fresh map from TmdMap.getParamMap(), so the inherited parameters are not the
        // starting point; no value is checked for null.
        return TmdMap.getParamMap()
                .append("gifid", gifid)
                .append("chatlinkid", chatlinkid)
                .append("rmid", rmid);
    }

    @Override
    public String path() {
        return "/mytio/chat/gif/send.tio_x";
    }
}
