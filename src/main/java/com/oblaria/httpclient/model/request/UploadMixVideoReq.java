/*
 * Builds a multipart video upload. files() supplies the video under the part name uploadFile,
 * params() adds chatlinkid and contenttype to the base parameters, and bodyType reads the reply as
 * FileInfoListBean. Unlike UploadMsgReq, it sends no rmid or uuid.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.FileInfoListBean;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;

/**
 * Uploads a video to the chat named by chatlinkid. The reply is read as FileInfoListBean.
 */
public class UploadMixVideoReq extends BaseReq<FileInfoListBean> {
    private String videoPath;
    /**
     * This fixed content type code marks video uploads; the image upload sends "6" in the same
     * parameter.
     */
    private String contenttype = FileMsgSendReq.CONTENT_TYPE_VIDEO;
    private String chatlinkid;

    /**
     * The arguments come chatlinkid first, then videoPath.
     */
    public UploadMixVideoReq( String chatlinkid, String videoPath) {
        this.chatlinkid = chatlinkid;
        this.videoPath = videoPath;
    }

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<FileInfoListBean>>() {
        }.getType();
    }

    @Override
    public String path() {
        // The path is fixed here, whereas UploadMsgReq builds its path from a kind.
        return "/mytio/chat/video/upload.tio_x";
    }

    @Override
    public TmdMap<String, File> files() {
        // The part is named uploadFile. A new File is built from videoPath on every call.
        return super.files().append("uploadFile", new File(videoPath));
    }

    @Override
    public TmdMap<String, String> params() {
        // Both keys go after the base entries. contenttype is never reassigned in this class, so
        // every call sends the same code.
        return super.params().append("chatlinkid", chatlinkid)
                .append("contenttype", contenttype);
    }
}
