/*
 * Pages through the GIF list. Page number and page size are held as strings and sent as they are,
 * and the reply is GifListResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.GifListResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 名 称：   GifListReq
 */
public class GifListReq extends BaseReq<GifListResp> {
    /**
     * These are strings rather than numbers, so the caller does the conversion; page 2 with 20 per
     * page is new GifListReq("2", "20").
     */
    private final String pageNumber;
    private final String pageSize;

    public GifListReq(String pageNumber, String pageSize) {
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
    }

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<GifListResp>>() {}.getType();
    }

    @Override
    public TmdMap<String, String> params() {
        // Not built on super.params(); pageNumber is appended before pageSize.
        return TmdMap.getParamMap()
                .append("pageNumber", pageNumber)
                .append("pageSize", pageSize);
    }

    @Override
    public String path() {
        return "/mytio/gif/list.tio_x";
    }
}
