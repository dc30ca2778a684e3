/*
 * Searches users by nickname one page at a time, decoding results as UserSearchResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.UserSearchResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class UserSearchReq extends BaseReq<UserSearchResp> {

    /**
     * The page number is kept as a String and sent as is; nothing here parses or checks it.
     */
    private String pageNumber;
    private String nick;

    public UserSearchReq(String pageNumber, String nick) {
        this.pageNumber = pageNumber;
        this.nick = nick;
    }

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<UserSearchResp>>() {
        }.getType();
    }

    @Override
    public String path() {
        return "/mytio/user/search.tio_x";
    }

    @Override
    public TmdMap<String, String> params() {
        // Builds a fresh map rather than extending super.params(); pageNumber and nick are
        // appended as given, null included.
        return TmdMap.getParamMap()
                .append("pageNumber", pageNumber)
                .append("nick", nick);
    }
}
