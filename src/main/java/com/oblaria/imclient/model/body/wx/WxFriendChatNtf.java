/*
 * Holds one decoded friend chat message: the raw content c, one body decoded from it and chosen by
 * ct among ic, vc, ac, fc and info, an optional quoted replyMsg, and local send flags.
 */
package com.oblaria.imclient.model.body.wx;

import com.oblaria.httpclient.model.response.MediaInfo;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgAudio;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgFile;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgImage;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgVideo;
import com.oblaria.imclient.model.body.wx.msg.ReplyMessage;

/**
 * A one-to-one chat message from uid to touid; c is the content, decoded by ct into ic, vc, ac, fc
 * or info.
 */
public class WxFriendChatNtf {
    public String chatlinkid, uuid, mid, avatar, nick, c;
    public long t;
    public int uid, touid, ct, msgtype, actflag, readflag, redflag;
    /**
     * sendbysys is a byte here, while WxFriendMsgResp.DataBean keeps it as an int.
     */
    public byte sendbysys;
    public InnerMsgImage ic;
    public InnerMsgVideo vc;
    public InnerMsgAudio ac;
    public InnerMsgFile fc;
    public MediaInfo info;
    /**
     * replyMsg stays null unless the message quotes another one.
     */
    public ReplyMessage replyMsg;
    /** Local state: not yet sent, uploading, and rebuilt from the local store. */
    public boolean isLocalUnSended, isUploading, isFromLocalDb;
}
