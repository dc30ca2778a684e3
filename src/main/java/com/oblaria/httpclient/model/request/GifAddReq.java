/*
 * Posts to the gif collect path with chatmode and mid, and reads the reply as BaseResp of
 * GifAddResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.GifAddResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 *名 称：   GifAddReq
 */
public class GifAddReq extends BaseReq<GifAddResp> {
    private String chatmode;
    private String mid;

    /**
     * Both values are stored unchanged; chatmode is a String, so any mode value must already be
     * text when it is passed in.
     */
    public GifAddReq(String chatmode,String mid){
        this.chatmode = chatmode;
        this.mid = mid;
    }
    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<GifAddResp>>() {}.getType();
    }

    @Override
    public TmdMap<String, String> params() {
        // Keeps the inherited parameters and appends chatmode, then mid.
        return super.params()
                .append("chatmode", chatmode)
                .append("mid", mid);
    }

    @Override
    public String path() {
        return "/mytio/gif/collect.tio_x";
    }
}
