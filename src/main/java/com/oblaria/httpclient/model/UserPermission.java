/*
 * Serializable holder for a user's permission settings, with one long field per permission and a
 * plain getter and setter for each. The setters store values as given, without validation. A field
 * that is never set reads as 0, the default for long.
 */
package com.oblaria.httpclient.model;

import java.io.Serializable;

/**
 * 用户权限设置
 */
public class UserPermission implements Serializable {
    /** 拉人入群 */
    private long invite;
    /** 创建群组 */
    private long createGroup;
    /** 群发消息 */
    private long batchSend;
    /** 删除好友 */
    private long deleteFriend;
    /** 撤回消息 */
    private long recallMessage;
    /** 查看IP */
    private long viewIp;
    /** 开启已读回执 */
    private long readReceipt;

    /**
     * Each getter returns the stored long unchanged, so callers decide how a value such as 0 is
     * interpreted.
     */
    public long getInvite() {
        return invite;
    }

    public void setInvite(long invite) {
        this.invite = invite;
    }

    public long getCreateGroup() {
        return createGroup;
    }

    public void setCreateGroup(long createGroup) {
        this.createGroup = createGroup;
    }

    public long getBatchSend() {
        return batchSend;
    }

    public void setBatchSend(long batchSend) {
        this.batchSend = batchSend;
    }

    public long getDeleteFriend() {
        return deleteFriend;
    }

    public void setDeleteFriend(long deleteFriend) {
        this.deleteFriend = deleteFriend;
    }

    public long getRecallMessage() {
        return recallMessage;
    }

    public void setRecallMessage(long recallMessage) {
        this.recallMessage = recallMessage;
    }

    public long getViewIp() {
        return viewIp;
    }

    public void setViewIp(long viewIp) {
        this.viewIp = viewIp;
    }

    public long getReadReceipt() {
        return readReceipt;
    }

    public void setReadReceipt(long readReceipt) {
        this.readReceipt = readReceipt;
    }
}
