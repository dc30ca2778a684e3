/*
 * Fetches the discovery list with only BaseReq's parameters. The TypeToken keeps the nested
 * generic BaseResp<List<TabDisCoverListResp>>, so Gson builds the list elements as
 * TabDisCoverListResp rather than as maps.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.response.TabDisCoverListResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 发现里的列表
 */
public class TabDisCoverListReq extends BaseReq<List<TabDisCoverListResp>> {

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<List<TabDisCoverListResp>>>(){}.getType();
    }

    @Override
    public String path() {
        return "/mytio/sys/discovery/list.tio_x";
    }
}
