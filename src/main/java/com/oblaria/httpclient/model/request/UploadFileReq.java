/*
 * Fixes the kind "file", which gives the path /mytio/chat/file/upload.tio_x, and passes the file
 * content type to UploadMsgReq.
 */
package com.oblaria.httpclient.model.request;

/**
 * Uploads a file and sends it as a message (content type 3).
 */
public class UploadFileReq extends UploadMsgReq {

    public UploadFileReq(String chatlinkid, String filePath, String rmid, String uuid) {
        super("file", FileMsgSendReq.CONTENT_TYPE_FILE, chatlinkid, filePath, rmid, uuid);
    }
}
