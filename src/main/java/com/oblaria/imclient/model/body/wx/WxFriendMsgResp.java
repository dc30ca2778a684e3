/*
 * Declares only the DataBean shape of a stored friend message. Here t is text, unlike the long t
 * in WxFriendChatNtf.
 */
package com.oblaria.imclient.model.body.wx;

import com.oblaria.imclient.model.body.wx.msg.ReplyMessage;

/**
 * A one-to-one chat's message history.
 */
public class WxFriendMsgResp {

    /**
     * One message as the server stores it: id and time as text.
     */
    public static class DataBean {
        public String uuid, mid, t, avatar, nick, c;
        public int uid, touid, ct, msgtype, readflag, sendbysys;
        public ReplyMessage replyMsg;
    }
}
