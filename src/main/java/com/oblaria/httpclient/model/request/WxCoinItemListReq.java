/*
 * Fetches a page of coin items for a given mode, decoding into WxCoinItemListResp; mode, page
 * number and page size go out as string parameters.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.WxCoinItemListResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class WxCoinItemListReq extends BaseReq<WxCoinItemListResp> {

    private String mode;

    private String pageNumber;

    private String pageSize;

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<WxCoinItemListResp>>() {
        }.getType();
    }

    @Override
    public String path() {
        return "/mytio/wxcoin/itemlist.tio_x";
    }

    @Override
    public TmdMap<String, String> params() {
        // Reads the fields when params() is called and appends them in this order to a fresh map,
        // not to super.params().
        return TmdMap.getParamMap()
                .append("mode", mode)
                .append("pageNumber", pageNumber)
                .append("pageSize", pageSize);
    }
}
