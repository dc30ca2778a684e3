/*
 * History rows from the server, holding ids, group and time as text, which are turned into stored
 * rows and from those into WxGroupChatNtf objects with numeric fields.
 */
package com.oblaria.imclient.model.body.wx;

import com.oblaria.httpclient.model.response.MediaInfo;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgAudio;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgCard;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgFile;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgImage;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgVideo;
import com.oblaria.imclient.model.body.wx.msg.ReplyMessage;

import java.util.List;

/**
 * A chat's message history, oldest first.
 */
public class WxGroupMsgResp {
    public List<DataBean> data;

    /**
     * One message as the server stores it: ids and time as text; c is the content, also decoded by
     * ct into the typed body; a tip (sendbysys 1) names its template sysmsgkey and the nicks in it.
     */
    public static class DataBean {
        /**
         * mid, g and t hold numbers as text, for example t "1700000000000", and conversion parses
         * them into long values.
         */
        public String uuid, mid, g, t, avatar, nick, c, sysmsgkey, opernick, tonicks;
        /**
         * d is an int here but a byte on WxGroupChatNtf, so a value of 257 comes out as 1 after
         * conversion.
         */
        public int f, ct, d, sendbysys, p;
        public ReplyMessage replyMsg;
        public InnerMsgImage ic;
        public InnerMsgVideo vc;
        public InnerMsgAudio ac;
        public InnerMsgFile fc;
        public InnerMsgCard cardc;
        public MediaInfo info;
        public Object call, red, apply, temp;
    }
}
