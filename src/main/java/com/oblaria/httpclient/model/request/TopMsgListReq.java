/*
 * Requests a group's pinned messages by groupid and decodes the reply's data as WxTopMsgGetResp.
 */
package com.oblaria.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.imclient.model.body.wx.WxTopMsgGetResp;

import java.lang.reflect.Type;

/**
 * The pinned messages of the group named by groupid.
 */
public class TopMsgListReq extends BaseReq<WxTopMsgGetResp> {
    private final String groupid;

    public TopMsgListReq(String groupid) {
        this.groupid = groupid;
    }

    @Override
    public Type bodyType() {
        // TypeToken keeps the full generic type so the decoder can build the nested
        // WxTopMsgGetResp.
        return new TypeToken<BaseResp<WxTopMsgGetResp>>() {
        }.getType();
    }

    @Override
    public String path() {
        return "/mytio/group/topMsgList.tio_x";
    }

    @Override
    public TmdMap<String, String> params() {
        // A fresh map is used instead of super.params(), so groupid is the only pair in it.
        return TmdMap.getParamMap().append("groupid", groupid);
    }
}
