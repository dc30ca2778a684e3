/*
 * Sends one ids string to the gif delete path and reads a Boolean as the reply data.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 名 称：   GifDeleteReq
 */
public class GifDeleteReq extends BaseReq<Boolean> {
    /**
     * A single string sent exactly as given; this class does not split, trim or check it.
     */
    private final String ids;

    public GifDeleteReq(String ids) {
        this.ids = ids;
    }

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<Boolean>>() {}.getType();
    }

    @Override
    public TmdMap<String, String> params() {
        // Uses a fresh param map rather than super.params(), with ids as its only added key.
        return TmdMap.getParamMap()
                .append("ids", ids);
    }

    @Override
    public String path() {
        return "/mytio/gif/del.tio_x";
    }
}
