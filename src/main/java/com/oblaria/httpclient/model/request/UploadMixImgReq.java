/*
 * Builds a multipart image upload. files() supplies the image under the part name uploadFile,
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
 * Uploads an image to the chat named by chatlinkid. The reply is read as FileInfoListBean.
 */
public class UploadMixImgReq extends BaseReq<FileInfoListBean> {
    /**
     * This fixed content type code marks image uploads; the video upload sends "5" in the same
     * parameter.
     */
    private String contenttype = FileMsgSendReq.CONTENT_TYPE_IMG;
    private final String imgPath;
    private final String chatlinkid;

    /**
     * The arguments come chatlinkid first, then imgPath, the reverse of the field order.
     */
    public UploadMixImgReq(String chatlinkid, String imgPath) {
        this.chatlinkid = chatlinkid;
        this.imgPath = imgPath;
    }

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<FileInfoListBean>>() {
        }.getType();
    }

    @Override
    public String path() {
        // The path is fixed here, whereas UploadMsgReq builds its path from a kind.
        return "/mytio/chat/img/upload.tio_x";
    }

    @Override
    public TmdMap<String, File> files() {
        // The part is named uploadFile. A new File is built from imgPath on every call.
        return super.files().append("uploadFile", new File(imgPath));
    }

    @Override
    public TmdMap<String, String> params() {
        // Both keys go after the base entries. contenttype is never reassigned in this class, so
        // every call sends the same code.
        return super.params().append("chatlinkid", chatlinkid)
                .append("contenttype", contenttype);
    }
}
