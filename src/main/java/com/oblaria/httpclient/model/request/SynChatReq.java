/*
 * Asks the syn chat endpoint for chat data for a given syntime. syntime is fixed at construction
 * and appended to super.params(), and the reply is parsed as BaseResp<SynChatResp>.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.SynChatResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class SynChatReq extends BaseReq<SynChatResp> {
    /**
     * Kept as a String, so the caller decides its format, and params() appends it unchanged.
     */
    private final String syntime;

    public SynChatReq(String syntime) {
        this.syntime = syntime;
    }

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<SynChatResp>>() {}.getType();
    }

    @Override
    public TmdMap<String, String> params() {
        return super.params().append("syntime", syntime);
    }

    @Override
    public String path() {
        return "/mytio/syn/chat.tio_x";
    }
}
