/*
 * Describes the call that adds a batch send: the text fields travel as form parameters, and when a
 * local path is given the file goes along as an upload part. files() and params() both read the
 * fields set once in the constructor, so one instance describes one complete send.
 */
package com.oblaria.httpclient.model.request;

import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;
import com.oblaria.httpclient.model.TmdMap;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;

public class GroupSendReq extends BaseReq<String> {

    private final String chatlinkid;
    private final String uids;
    private final String contenttype;
    private String content;
    private String filePath;
    private String gifid;
    private String type;
    private String groupids;



    /**
     * String codes for kinds of message content; they are plain strings, so they can be passed
     * where the constructor takes contenttype.
     */
    public static String CONTENT_TYPE_TEXT = "1";
    public static String CONTENT_TYPE_IMG = "6";
    public static String CONTENT_TYPE_VIDEO = "5";
    public static String CONTENT_TYPE_FILE = "3";
    public static String CONTENT_TYPE_AUDIO = "4";
    public static String CONTENT_TYPE_GIF = "15";


    /**
     * Positional order is chatlinkid, uids, contenttype, content, filePath, type, groupids, gifid;
     * filePath sits in the middle and gifid comes last, unlike the field order.
     */
    public GroupSendReq(String chatlinkid, String uids, String contenttype, String content, String filePath,String type,String groupids,String gifid) {
        this.chatlinkid = chatlinkid;
        this.uids = uids;
        this.contenttype = contenttype;
        this.filePath = filePath;
        this.content = content;
        this.type = type;
        this.groupids = groupids;
        this.gifid = gifid;

    }

    @Override
    public Type bodyType() {
        return new TypeToken<BaseResp<String>>(){}.getType();
    }

    @Override
    public TmdMap<String, File> files() {
        // Without a path no file part is added; for example a text send with CONTENT_TYPE_TEXT and
        // a null filePath carries parameters only.
        if (filePath == null) return super.files();
        // The file goes under the key uploadFile; new File only wraps the path and does not check
        // that it exists.
        return super.files().append("uploadFile", new File(filePath));
    }

    @Override
    public TmdMap<String, String> params() {
        return super.params()
                .append("chatlinkid", chatlinkid)
                .append("uids", uids)
                .append("contenttype", contenttype)
                .append("content", content)
                .append("gifid", gifid)
                .append("type", type)
                .append("groupids", groupids)
                ;
    }

    @Override
    public String path() {
        return "/mytio/chat/batchSend/add.tio_x";
    }
}
