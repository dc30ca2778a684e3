/*
 * Holds one message for the list. Subclasses supply sender, chat, type, time and decoded content
 * from their source. This class keeps the ids, raw content, reply and local state that the screen
 * sets. Three flags describe a message not yet accepted by the server: localUnSended, uploading
 * and fromLocalDb. The cell holders read these flags to show upload state or to offer a retry.
 */
package com.base.chat.feature.session.common.adapter.msg;

import com.base.chat.feature.session.common.adapter.model.TmdMsgType;
import com.oblaria.imclient.model.body.wx.msg.ReplyMessage;

/**
 * A message as the message list shows it: its sender, its content as text and decoded
 * (getContentObj), how it is drawn, and its local send state. A subclass reads the message's
 * own fields from its source.
 */
public abstract class TmdMsg {
    private String id;
    private String uuid;
    private String content;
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

    public abstract String getChatLinkId();

    public abstract String getUid();

    public abstract String getName();

    /**
     * Defaults to the display name; a subclass may override it.
     */
    public String getAitName() {
        return getName();
    }

    public abstract String getAvatar();

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public abstract Object getContentObj();

    public abstract int getCt();

    public abstract void setCt(int ct);

    public abstract TmdMsgType getMsgType();

    public abstract Long getTime();

    public ReplyMessage getReplyMsg() {
        return replyMsg;
    }

    public void setReplyMsg(ReplyMessage replyMsg) {
        this.replyMsg = replyMsg;
    }

    public String getReplyContent() {
        // Null when there is no reply; otherwise the reply message's own content.
        return replyMsg == null ? null : replyMsg.getMsgContent();
    }

    public int getP() {
        return p;
    }

    public void setP(int p) {
        this.p = p;
    }

    /**
     * False here unless a subclass overrides it; the audio cell picks its icon by this value.
     */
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
