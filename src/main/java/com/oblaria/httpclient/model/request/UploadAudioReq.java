/*
 * Fixes the kind "audio", so UploadMsgReq builds the path /mytio/chat/audio/upload.tio_x, and
 * passes the audio content type.
 */
package com.oblaria.httpclient.model.request;

/**
 * Uploads an audio clip and sends it as a message (content type 4).
 */
public class UploadAudioReq extends UploadMsgReq {

    public UploadAudioReq(String chatlinkid, String audioPath, String rmid, String uuid) {
        super("audio", FileMsgSendReq.CONTENT_TYPE_AUDIO, chatlinkid, audioPath, rmid, uuid);
    }
}
