/*
 * Sends a file message to a chat link. Unlike the form-parameter requests, it overrides getJson
 * and turns its six public fields into one JSON object through ReplyJsonHelper. The class is
 * Serializable, so an instance can be stored or passed along whole, and the reply data is read as
 * a String.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.response.FileInfoListBean;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

import app.chat.net.ReplyJsonHelper;

/**
 *名 称：   FileMsgSendReq
 *功 能：   发送文件消息
 */
public class FileMsgSendReq extends BaseReq<String> implements Serializable {

    /**
     * Codes for the kinds of message content, kept as strings rather than numbers.
     */
    public static String CONTENT_TYPE_TEXT = "1";//文本消息
    public static String CONTENT_TYPE_FILE = "3";
    public static String CONTENT_TYPE_AUDIO = "4";
    public static String CONTENT_TYPE_VIDEO = "5";
    public static String CONTENT_TYPE_IMG = "6";

    public String chatlinkid;

    public String rmid;

    public String uuid;

    public boolean merge;

    public String text;

    /**
     * The list is held by reference, so changes made to it after construction appear in the next
     * getJson call.
     */
    public List<FileInfoListBean> fileInfoList;

    /**
     * The argument order differs from the field order: chatlinkid, merge, text, uuid, rmid,
     * fileInfoList.
     */
    public FileMsgSendReq(String chatlinkid,
                          boolean merge,
                          String text,
                          String uuid,
                          String rmid,
                          List<FileInfoListBean> fileInfoList
    ) {
        this.chatlinkid = chatlinkid;
        this.merge = merge;
        this.text = text;
        this.uuid = uuid;
        this.rmid = rmid;
        this.fileInfoList = fileInfoList;
    }


    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<String>>() {}.getType();
    }

    @Override
    public String getJson() {
        // Keys are appended in the order chatlinkid, uuid, rmid, merge, text, fileInfoList. The
        // fields are read at call time, so edits to these public fields after construction change
        // the body.
        return ReplyJsonHelper.toJson(TmdMap.getObjects()
                .append("chatlinkid", chatlinkid)
                .append("uuid", uuid)
                .append("rmid", rmid)
                .append("merge", merge)
                .append("text", text)
                .append("fileInfoList", fileInfoList));
    }

    @Override
    public String path() {
        return "/mytio/chat/filemsg/send.tio_x";
    }
}
