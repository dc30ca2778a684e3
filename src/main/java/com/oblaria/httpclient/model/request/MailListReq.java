/*
 * Describes the call that fetches the mail list, passing a mode and a search key and parsing the
 * reply into MailListResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.MailListResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class MailListReq extends BaseReq<MailListResp> {

    private final String mode;
    private final String searchkey;


    public MailListReq(String mode, String searchkey) {
        this.mode = mode;
        this.searchkey = searchkey;
    }

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<MailListResp>>(){}.getType();
    }

    @Override
    public TmdMap<String, String> params() {
        // Both values go into a fresh map rather than super.params(), so this class sends only
        // mode and searchkey.
        return TmdMap.getParamMap().append("mode", mode).append("searchkey",searchkey);
    }

    @Override
    public String path() {
        return "/mytio/chat/mailList.tio_x";
    }
}
