/*
 * Fetches the history of one chat link. The reply's data is decoded as WxGroupMsgResp from the IM
 * client model.
 */
package com.oblaria.httpclient.model.request;

import com.google.gson.reflect.TypeToken;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.imclient.model.body.wx.WxGroupMsgResp;

import java.lang.reflect.Type;

/**
 * The message history of the chat named by chatlinkid.
 */
public class MsgHistoryReq extends BaseReq<WxGroupMsgResp> {
    private final String chatlinkid;

    public MsgHistoryReq(String chatlinkid) {
        this.chatlinkid = chatlinkid;
    }

    @Override
    public Type bodyType() {
        // TypeToken keeps the nested generic type so the decoder can build WxGroupMsgResp inside
        // BaseResp.
        return new TypeToken<BaseResp<WxGroupMsgResp>>() {
        }.getType();
    }

    @Override
    public String path() {
        return "/mytio/chat/msgHistory.tio_x";
    }

    @Override
    public TmdMap<String, String> params() {
        // Starts from a new empty map instead of super.params(), so chatlinkid is the only pair in
        // it.
        return TmdMap.getParamMap().append("chatlinkid", chatlinkid);
    }
}
