/*
 * Requests a page of the friend list by page number, decoding into WxMyFriendsResp; marked
 * @Deprecated.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.WxMyFriendsResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

@Deprecated
public class WxMyFriendsReq extends BaseReq<WxMyFriendsResp> {

    /**
     * Kept as a String and appended unchanged in params().
     */
    private String pageNumber;

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<WxMyFriendsResp>>() {
        }.getType();
    }

    @Override
    public String path() {
        return "/mytio/friend/myFriends.tio_x";
    }

    @Override
    public TmdMap<String, String> params() {
        // pageNumber is the only parameter; the fresh map from TmdMap.getParamMap() does not
        // include what super.params() would add.
        return TmdMap.getParamMap()
                .append("pageNumber", pageNumber);
    }
}
