package com.base.chat.feature.session.common.adapter.msg;

import com.base.chat.feature.session.common.adapter.model.TmdMsgType;
import com.oblaria.imclient.model.body.wx.msg.ReplyMessage;

/**
 * A message as the message list shows it: its sender, its content as text and decoded
 * (getContentObj), how it is drawn, and its local send state.
 */
public class TmdMsg {
    private String id;
    private String uuid;
    private String chatLinkId;
    private String uid;
    private String name;
    private String avatar;
    private String content;
    private Object contentObj;
    private int ct;
    private TmdMsgType msgType;
    private long time;
    private ReplyMessage replyMsg;
    private boolean localUnSended;
    private boolean uploading;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getChatLinkId() {
        return chatLinkId;
    }

    public void setChatLinkId(String chatLinkId) {
        this.chatLinkId = chatLinkId;
    }

    public String getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Object getContentObj() {
        return contentObj;
    }

    public void setContentObj(Object contentObj) {
        this.contentObj = contentObj;
    }

    public int getCt() {
        return ct;
    }

    public void setCt(int ct) {
        this.ct = ct;
    }

    public TmdMsgType getMsgType() {
        return msgType;
    }

    public void setMsgType(TmdMsgType msgType) {
        this.msgType = msgType;
    }

    public Long getTime() {
        return time;
    }

    public ReplyMessage getReplyMsg() {
        return replyMsg;
    }

    public void setReplyMsg(ReplyMessage replyMsg) {
        this.replyMsg = replyMsg;
    }

    public boolean isLocalUnSended() {
        return localUnSended;
    }

    public boolean isUploading() {
        return uploading;
    }

    public void setUploading(boolean uploading) {
        this.uploading = uploading;
    }
}
