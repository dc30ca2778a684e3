package com.oblaria.imclient.model.body.wx.msg;

/**
 * The message a message quotes.
 */
public class ReplyMessage {
    private String id;
    private String name;
    private String avatar;
    private String content;
    private int ct;
    private String time;

    public void setId(String id) {
        this.id = id;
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

    public void setContent(String content) {
        this.content = content;
    }

    public void setCt(int ct) {
        this.ct = ct;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
