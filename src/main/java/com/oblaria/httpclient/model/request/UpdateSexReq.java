/*
 * Sends the sex value as a String, unchecked, to the user updatSex endpoint, appended to the map
 * super.params() returns. The reply is read as BaseResp<Void>.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 修改性别
 */
public class UpdateSexReq extends BaseReq<Void> {
    private String sex;

    public UpdateSexReq(String sex) {
        this.sex = sex;
    }

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<Void>>() {}.getType();
    }

    @Override
    public TmdMap<String, String> params() {
        return super.params().append( "sex", sex);
    }

    @Override
    public String path() {
        return "/mytio/user/updatSex.tio_x";
    }
}
