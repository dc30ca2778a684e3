/*
 * Describes the call that deletes a batch-send entry, sending only its id and reading a string as
 * the reply data.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class GroupSendDeleteReq extends BaseReq<String> {

    private final String id;

    public GroupSendDeleteReq(String id) {
        this.id = id;
    }

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<String>>(){}.getType();
    }

    @Override
    public TmdMap<String, String> params() {
        // Uses a fresh parameter map instead of super.params(), so the base class's parameters are
        // left out.
        return TmdMap.getParamMap().append("id", id);
    }

    @Override
    public String path() {
        return "/mytio/chat/batchSend/del.tio_x";
    }
}
