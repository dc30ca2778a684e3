/*
 * Describes the call that resends a batch-send entry by its id and expects a string as the reply
 * data.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;

public class GroupSendAgainReq extends BaseReq<String> {

    private String id;

    public GroupSendAgainReq(String id) {
        this.id = id;
    }

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<String>>(){}.getType();
    }

    /**
     * Adds no upload of its own and returns whatever the base class provides.
     */
    @Override
    public TmdMap<String, File> files() {
        return super.files();
    }

    @Override
    public TmdMap<String, String> params() {
        // Starts from a fresh map rather than super.params(), so anything the base class's
        // params() would add is not sent here.
        return TmdMap.getParamMap().append("id", id);
    }

    @Override
    public String path() {
        return "/mytio/chat/batchSend/again.tio_x";
    }
}
