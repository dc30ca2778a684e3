/*
 * Sends the phone parameter on top of the base parameters. The reply is read as BaseResp of Void,
 * so only ok and msg carry meaning.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Binds a phone number to the signed-in account.
 */
public class BindPhoneReq extends BaseReq<Void> {
    private final String phone;

    public BindPhoneReq(String phone) {
        this.phone = phone;
    }

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<Void>>() {}.getType();
    }

    @Override
    public TmdMap<String, String> params() {
        // Appends to the map that super.params() returns, so its entries come first and phone is
        // last.
        return super.params().append("phone", phone);
    }

    @Override
    public String path() {
        return "/mytio/user/bindPhone.tio_x";
    }
}
