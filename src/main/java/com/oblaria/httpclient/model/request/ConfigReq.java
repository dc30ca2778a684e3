/*
 * Loads the base configuration from the config path. It takes no arguments and keeps the inherited
 * parameters, and the reply is read as BaseResp of ConfigResp.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.response.ConfigResp;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 *名 称：   ConfigReq
 */
public class ConfigReq extends BaseReq<ConfigResp> {

    /**
     * An explicit no-argument constructor that does nothing beyond what the default one would.
     */
    public ConfigReq() {
    }

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<ConfigResp>>() {}.getType();
    }


    @Override
    public String path() {
        return "/mytio/config/base.tio_x";
    }

}
