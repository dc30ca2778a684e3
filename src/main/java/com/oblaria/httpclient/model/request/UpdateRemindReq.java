/*
 * Sends remindflag, exactly as given to the constructor, to the user updatRemind endpoint on top
 * of super.params(). The reply is BaseResp<Void>.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * 设置提醒开关
 */
public class UpdateRemindReq extends BaseReq<Void> {
    private String remindflag;

    /**
     * Returns the same value that params() sends.
     */
    public String getRemindflag() {
        return remindflag;
    }

    /**
     * Takes the flag as a raw String. Nothing here limits its values, unlike UpdatSearchFlagReq,
     * which maps a boolean to "1" or "2".
     */
    public UpdateRemindReq(String remindflag) {
        this.remindflag = remindflag;
    }

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<Void>>() {}.getType();
    }

    @Override
    public TmdMap<String, String> params() {
        return super.params().append( "remindflag", remindflag);
    }

    @Override
    public String path() {
        return "/mytio/user/updatRemind.tio_x";
    }
}
