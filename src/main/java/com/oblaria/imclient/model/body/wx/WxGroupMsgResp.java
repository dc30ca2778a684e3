package com.oblaria.imclient.model.body.wx;

import com.oblaria.imclient.model.body.wx.msg.ReplyMessage;

/**
 * A group chat's message history.
 */
public class WxGroupMsgResp {

    /**
     * One message as the server stores it: ids and time as text.
     */
    public static class DataBean {
        public String uuid, mid, g, t, avatar, nick, c;
        public int f, ct, d, sendbysys;
        public ReplyMessage replyMsg;
    }
}
