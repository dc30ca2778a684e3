/*
 * A group chat message in the form the app handles and stores locally, with group, time and id
 * already numeric, unlike the text fields of the history rows it is converted from.
 */
package com.oblaria.imclient.model.body.wx;

import com.oblaria.httpclient.model.response.MediaInfo;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgAudio;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgFile;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgImage;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgVideo;
import com.oblaria.imclient.model.body.wx.msg.ReplyMessage;

/**
 * A group chat message: f is the sender, g the group and name its name, d and sendbysys the
 * message's kind; c is the content, decoded by ct into ic, vc, ac, fc or info.
 */
public class WxGroupChatNtf {
    public String chatlinkid, uuid, avatar, nick, name, c;
    /**
     * Boxed so it can be absent: a message stored before it is sent has no id, and the stored row
     * takes one when the sent copy comes back with the same uuid.
     */
    public Long mid;
    public long g, t;
    public int f, ct, actflag, redflag;
    public byte d, sendbysys;
    public InnerMsgImage ic;
    public InnerMsgVideo vc;
    public InnerMsgAudio ac;
    public InnerMsgFile fc;
    public MediaInfo info;
    public ReplyMessage replyMsg;
    /** Local state: not yet sent, uploading, and rebuilt from the local store. */
    public boolean isLocalUnSended, isUploading, isFromLocalDb;
}
