/*
 * Fixes the kind "video", which gives the path /mytio/chat/video/upload.tio_x, and passes the
 * video content type to UploadMsgReq.
 */
package com.oblaria.httpclient.model.request;

/**
 * Uploads a video and sends it as a message (content type 5).
 */
public class UploadVideoReq extends UploadMsgReq {

    public UploadVideoReq(String chatlinkid, String videoPath, String rmid, String uuid) {
        super("video", FileMsgSendReq.CONTENT_TYPE_VIDEO, chatlinkid, videoPath, rmid, uuid);
    }
}
