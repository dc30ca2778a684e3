/*
 * Sends a login name under a key the caller chooses, plus pwd, to the register endpoint, and reads
 * the reply as UserCurrResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.UserCurrResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Registers an account under a phone number or an email address (the parameter "phone" or
 * "email") with its password; the server answers the new account, signed in.
 */
public class RegisterReq extends BaseReq<UserCurrResp> {
    /**
     * field is used as the parameter key, not as a value.
     */
    private final String field;
    private final String loginname;
    private final String pwd;

    public RegisterReq(String field, String loginname, String pwd) {
        this.field = field;
        this.loginname = loginname;
        this.pwd = pwd;
    }

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<UserCurrResp>>() {}.getType();
    }

    @Override
    public TmdMap<String, String> params() {
        // For field "phone", loginname "123" and pwd "x", the map gains phone=123 and then pwd=x
        // after the base entries.
        return super.params().append(field, loginname).append("pwd", pwd);
    }

    @Override
    public String path() {
        return "/mytio/register/submit.tio_x";
    }
}
