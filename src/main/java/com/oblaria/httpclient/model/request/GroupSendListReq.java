/*
 * Describes the paged list call for batch sends: the page number and type are sent as strings, and
 * the reply is parsed into GroupSendListResp through the type given by bodyType().
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.GroupSendListResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class GroupSendListReq extends BaseReq<GroupSendListResp> {

    private final String pageNumber;
    private final String type;

    public GroupSendListReq(String pageNumber, String type) {
        this.pageNumber = pageNumber;
        this.type = type;
    }

    @Override
    public Type bodyType() {
        // The anonymous TypeToken subclass keeps the full generic type
        // BaseResp<GroupSendListResp>, which Gson cannot get from a plain class literal because of
        // type erasure.
        return new TypeToken<BaseResp<GroupSendListResp>>(){}.getType();
    }

    @Override
    public TmdMap<String, String> params() {
        return TmdMap.getParamMap()
                .append("pageNumber", pageNumber)
                .append("type", type);
    }

    @Override
    public String path() {
        return "/mytio/chat/batchSend/list.tio_x";
    }
}
