/*
 * Answers a pending group-join application by sending aid, mid and an accept-or-reject flag as
 * form parameters; the reply data is untyped.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 *名 称：   DealGroupApplyReq
 *功 能：   处理申请入群
 */
public class DealGroupApplyReq extends BaseReq<Object> {
    /**
     * All three inputs are final and set only in the constructor, so each instance describes a
     * single decision that cannot change after construction.
     */
    private final String mid;
    private final String aid;
    private final boolean reject;

    public DealGroupApplyReq(String mid, String aid, boolean reject){
        this.mid = mid;
        this.aid = aid;
        this.reject = reject;
    }

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<Object>>() {}.getType();
    }

    @Override
    public TmdMap<String, String> params() {
        // Built from TmdMap.getParamMap() instead of super.params(). String.valueOf turns reject
        // into the text true or false, so new DealGroupApplyReq(m, a, true) sends reject=true.
        return TmdMap.getParamMap()
                .append("aid", aid)
                .append("mid", mid)
                .append("reject", String.valueOf(reject));
    }

    @Override
    public String path() {
        return "/mytio/chat/dealGroupApply.tio_x";
    }
}
