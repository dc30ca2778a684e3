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
    private boolean fromLocalDb;
    private boolean p2pMsg;
    private int p;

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

    public String getAitName() {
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

    public String getReplyContent() {
        return replyMsg == null ? null : replyMsg.getMsgContent();
    }

    public int getP() {
        return p;
    }

    public void setP(int p) {
        this.p = p;
    }

    public boolean isSendMsg() {
        return false;
    }

    /**
     * Whether the sender's name is drawn above the message.
     */
    public boolean isShowName() {
        return false;
    }

    public boolean isLocalUnSended() {
        return localUnSended;
    }

    public void setLocalUnSended(boolean localUnSended) {
        this.localUnSended = localUnSended;
    }

    /**
     * Rebuilt from the local store, as a message whose send failed is.
     */
    public boolean isFromLocalDb() {
        return fromLocalDb;
    }

    public void setFromLocalDb(boolean fromLocalDb) {
        this.fromLocalDb = fromLocalDb;
    }

    public boolean isP2PMsg() {
        return p2pMsg;
    }

    public void setP2PMsg(boolean p2pMsg) {
        this.p2pMsg = p2pMsg;
    }

    public boolean isUploading() {
        return uploading;
    }

    public void setUploading(boolean uploading) {
        this.uploading = uploading;
    }
}
