/*
 * Uploads several files in one request, all under a single key, and decodes the reply as a
 * BaseResp wrapping a String.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

public class UploadGifBatchReq extends BaseReq<String> {

    private List<File> files;

    public UploadGifBatchReq(List<File> files) {
        // The list is held by reference, so changes made to it before fileList() is called show up
        // in the upload.
        this.files = files;
    }

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public String path() {
        return "/mytio/gif/addBatch.tio_x";
    }

    @Override
    public TmdMap<String, List<File>> fileList() {
        return super.fileList().append("uploadFiles", files);
    }

}
