/*
 * The quoted message attached to a chat message; it keeps the raw content text and decodes it into
 * a typed body only when getBody is called.
 */
package com.oblaria.imclient.model.body.wx.msg;

import app.chat.net.ReplyJsonHelper;

/**
 * The message a message quotes: its sender (uid, name), its content type ct and its content, the
 * text itself or a typed body as JSON.
 */
public class ReplyMessage {
    private String id;
    private int uid;
    private String name;
    private String avatar;
    private String content;
    private int ct;
    private String time;

    public void setId(String id) {
        this.id = id;
    }

    public int getUid() {
        return uid;
    }

    /**
     * Returns the name field; there is no separate nick field.
     */
    public String getNick() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the same value as getContent.
     */
    public String getMsgContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCt(int ct) {
        this.ct = ct;
    }

    public InnerMsgType getType() {
        return InnerMsgType.valueOf(ct);
    }

    /**
     * The typed body the content holds for its type; null for text and unknown types.
     */
    public Object getBody() {
        InnerMsgType type = getType();
        // IMAGE and GIF share InnerMsgImage; TEXT, IMAGE_MIX_VIDEO, the remaining types and the
        // null type of an unknown ct all map to null.
        Class<?> bodyType = type == InnerMsgType.IMAGE || type == InnerMsgType.GIF ? InnerMsgImage.class
                : type == InnerMsgType.VIDEO ? InnerMsgVideo.class
                : type == InnerMsgType.FILE ? InnerMsgFile.class
                : type == InnerMsgType.AUDIO ? InnerMsgAudio.class
                : type == InnerMsgType.CARD ? InnerMsgCard.class : null;
        // Parses content with ReplyJsonHelper on every call instead of caching, so content set
        // later shows up in the next call.
        return bodyType == null ? null : ReplyJsonHelper.fromJson(content, bodyType);
    }

    public void setTime(String time) {
        this.time = time;
    }
}
