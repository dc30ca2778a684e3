/*
 * Holds the upload logic shared by the audio, file, image and video message requests. Each
 * subclass passes a kind and a content type. path() puts the kind into the URL, files() sends the
 * file at filePath as uploadFile, and params() adds the chat, content type, quoted message id and
 * message uuid. All fields are final and set once in the constructor.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;

/**
 * Uploads a file and sends it to the chat named by chatlinkid as the message uuid, quoting the
 * message rmid when set. The reply's data is the stored file's path.
 */
public abstract class UploadMsgReq extends BaseReq<String> {
    private final String kind;
    private final String contenttype;
    private final String chatlinkid;
    private final String filePath;
    private final String rmid;
    private final String uuid;

    protected UploadMsgReq(String kind, String contenttype, String chatlinkid, String filePath, String rmid, String uuid) {
        this.kind = kind;
        this.contenttype = contenttype;
        this.chatlinkid = chatlinkid;
        this.filePath = filePath;
        this.rmid = rmid;
        this.uuid = uuid;
    }

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<String>>() {
        }.getType();
    }

    @Override
    public String path() {
        // The kind sits between the fixed prefix and suffix, so "video" gives
        // /mytio/chat/video/upload.tio_x.
        return "/mytio/chat/" + kind + "/upload.tio_x";
    }

    @Override
    public TmdMap<String, File> files() {
        // Builds a new File from filePath on every call.
        return super.files().append("uploadFile", new File(filePath));
    }

    @Override
    public TmdMap<String, String> params() {
        // Appends in fixed order after the base entries. A null rmid is still put in the map,
        // because append calls put with no checks.
        return super.params().append("chatlinkid", chatlinkid)
                .append("contenttype", contenttype)
                .append("rmid", rmid)
                .append("uuid", uuid);
    }
}
