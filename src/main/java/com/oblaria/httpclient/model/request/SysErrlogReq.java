/*
 * Uploads the file at a path given at construction to the sys errlog endpoint and reads the reply
 * data as a String.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;

public class SysErrlogReq extends BaseReq<String> {
    private String filePath;

    public SysErrlogReq(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public TmdMap<String, File> files() {
        // new File only wraps the path and does not check that the file exists. A null filePath
        // throws NullPointerException here.
        return super.files().append("uploadFile", new File(filePath));
    }

    @Override
    public String path() {
        return "/mytio/sys/errlog.tio_x";
    }
}
