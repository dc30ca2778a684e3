/*
 * Fixes the kind "img", which gives the path /mytio/chat/img/upload.tio_x, and passes the image
 * content type to UploadMsgReq.
 */
package com.oblaria.httpclient.model.request;

/**
 * Uploads an image and sends it as a message (content type 6).
 */
public class UploadImgReq extends UploadMsgReq {

    public UploadImgReq(String chatlinkid, String imgPath, String rmid, String uuid) {
        super("img", FileMsgSendReq.CONTENT_TYPE_IMG, chatlinkid, imgPath, rmid, uuid);
    }
}
