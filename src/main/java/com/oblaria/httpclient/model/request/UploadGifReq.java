/*
 * Uploads one file named by a path and decodes the reply into an UploadGifResp inside the common
 * BaseResp wrapper.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.UploadGifResp;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;

public class UploadGifReq extends BaseReq<UploadGifResp> {

    private String filePath;

    public UploadGifReq(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<UploadGifResp>>() {
        }.getType();
    }

    @Override
    public String path() {
        return "/mytio/gif/add.tio_x";
    }

    @Override
    public TmdMap<String, File> files() {
        // The File is built on each call to files(), not in the constructor, so a null path fails
        // only here, with a NullPointerException; the file's existence is not checked.
        return super.files().append("uploadFile", new File(filePath));
    }

}
