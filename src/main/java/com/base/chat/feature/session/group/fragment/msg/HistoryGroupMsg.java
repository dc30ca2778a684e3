/*
 * Wraps one group-history record from a server response so the shared message list can read it as
 * a TmdMsg. Classification starts in getMsgType: a system-sent flag makes the record a tip,
 * otherwise its numeric ct is mapped through InnerMsgType. Avatar, content and name visibility all
 * branch on that result, and getContentObj uses the same ct to choose which payload field to
 * return. setContent, setId, setP and setReplyMsg pass the value to the superclass and also write
 * it into the record, while setCt writes only the record.
 */
package com.base.chat.feature.session.group.fragment.msg;

import android.text.TextUtils;

import com.base.chat.feature.session.common.adapter.model.TmdMsgType;
import com.base.chat.feature.session.common.adapter.msg.TmdMsg;
import com.oblaria.imclient.model.MsgTemplate;
import com.oblaria.imclient.model.body.wx.WxGroupMsgResp;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgType;
import com.oblaria.imclient.model.body.wx.msg.ReplyMessage;

import app.chat.net.JsonUtils;
import app.chat.net.DisplayText;
import app.chat.net.UrlUtils;

public class HistoryGroupMsg extends TmdMsg {
    /**
     * Getters read this record on every call rather than caching, so values written by the setters
     * show up immediately.
     */
    private final WxGroupMsgResp.DataBean item;
    /**
     * Compared with the sender id in isSendMsg to decide whether the current user sent the
     * message.
     */
    private final String currUid;
    /**
     * Passed into the tip template so system messages can refer to the current user.
     */
    private final String currNick;
    private final String chatlinkid;

    public HistoryGroupMsg(WxGroupMsgResp.DataBean item, String currUid, String currNick, String chatlinkid) {
        this.item = item;
        this.currUid = currUid;
        this.currNick = currNick;
        this.chatlinkid = chatlinkid;
    }

    @Override
    public String getAitName() {
        // String.valueOf turns a null nick into the text "null" rather than returning null.
        return String.valueOf(item.nick);
    }

    @Override public String getAvatar() {
        TmdMsgType msgType = getMsgType();
        // Tips and join-group applications show no avatar, so null is returned for them.
        if (msgType != TmdMsgType.tip && msgType != TmdMsgType.joinGroupApply) {
            return UrlUtils.getFullUrl(item.avatar);
        }
        return null;
    }

    @Override public String getChatLinkId() {
        return chatlinkid;
    }

    @Override
    public String getContent() {
        TmdMsgType msgType = getMsgType();
        if (msgType == TmdMsgType.tip) {
            // Builds tip text from the system message key, the operator's nick, the target nicks
            // and the current user's nick; a null result falls through to the raw text.
            String groupMsgTip = MsgTemplate
                    .getTipMsg(item.sysmsgkey, item.opernick, item.tonicks, currNick);
            if (groupMsgTip != null) {
                return groupMsgTip;
            }
        }
        return DisplayText.safeText(item.c);
    }

    /** 内容对象 */
    @Override
    public Object getContentObj() {
        // When this lookup yields null, no payload is returned.
        InnerMsgType wxMsgType = InnerMsgType.valueOf(item.ct);
        if (wxMsgType == null) {
            return null;
        }
        switch (wxMsgType) {
            case TEXT:
            case BLOG:
                // Text and blog messages both carry their payload in the plain content string.
                return item.c;
            case IMAGE:
            case GIF:
                return item.ic;
            case VIDEO:
                return item.vc;
            case IMAGE_MIX_VIDEO:
                return item.info;
            case AUDIO:
                return item.ac;
            case FILE:
                return item.fc;
            case CARD:
                return item.cardc;
            case CALL_AUDIO:
            case CALL_VIDEO:
                // Audio and video calls share one call payload.
                return item.call;
            case RED_PAPER:
                return item.red;
            case JOIN_GROUP_APPLY:
                return item.apply;
            case TEMPLATE:
                return item.temp;
            default:
                return null;
        }
    }

    @Override public int getCt() {
        return item.ct;
    }

    public String getCurrNick() {
        return currNick;
    }

    @Override
    public String getId() {
        return String.valueOf(item.mid);
    }

    @Override
    public TmdMsgType getMsgType() {
        // The system flag overrides ct, so a system-sent record is a tip whatever its content
        // type.
        if (item.sendbysys == 1) {
            return TmdMsgType.tip;
        }

        InnerMsgType wxMsgType = InnerMsgType.valueOf(item.ct);
        if (wxMsgType == null) {
            return TmdMsgType.unknown;
        }

        switch (wxMsgType) {
            case TEXT:
                return TmdMsgType.text;
            case IMAGE:
                return TmdMsgType.image;
            case GIF:
                return TmdMsgType.gif;
            case VIDEO:
                return TmdMsgType.video;
            case IMAGE_MIX_VIDEO:
                return TmdMsgType.imageMixVideoTxt;
            case AUDIO:
                return TmdMsgType.audio;
            case FILE:
                return TmdMsgType.file;
            case CARD:
                return TmdMsgType.card;
            case BLOG:
                return TmdMsgType.blog;
            case CALL_AUDIO:
            case CALL_VIDEO:
                return TmdMsgType.call;
            case RED_PAPER:
                return TmdMsgType.redPaper;
            case JOIN_GROUP_APPLY:
                return TmdMsgType.joinGroupApply;
            case TEMPLATE:
                return TmdMsgType.template;
            default:
                return TmdMsgType.unknown;
        }
    }

    @Override
    public String getName() {
        return String.valueOf(item.nick);
    }

    @Override
    public int getP() {
        return item.p;
    }

    @Override
    public String getReplyContent() {
        // A missing reply makes getMsgContent throw; the exception is caught here, so a message
        // without a reply yields null.
        try {
            return DisplayText.safeText(item.replyMsg.getMsgContent());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override public ReplyMessage getReplyMsg() {
        return item.replyMsg;
    }

    @Override
    public Long getTime() {
        return JsonUtils.parseLong(item.t);
    }

    @Override
    public String getUid() {
        return String.valueOf(item.f);
    }

    @Override
    public boolean isSendMsg() {
        // The numeric sender id is compared as text, so f = 1001 with currUid "1001" counts as
        // sent by the current user.
        return TextUtils.equals(String.valueOf(item.f), currUid);
    }

    @Override
    public boolean isShowName() {
        TmdMsgType msgType = getMsgType();
        // A name is shown only on messages from other users that are neither tips nor join
        // applications.
        return msgType != TmdMsgType.tip && !isSendMsg() && msgType != TmdMsgType.joinGroupApply;
    }

    @Override public void setContent(String c) {
        super.setContent(c);
        item.c = c;
    }

    @Override public void setCt(int ct) {
        // getMsgType and getContentObj read item.ct, so both follow this change even though the
        // superclass is not updated.
        item.ct = ct;
    }

    @Override
    public void setId(String id) {
        super.setId(id);
        // Stored as mid in the record, which getId reads back.
        item.mid = id;
    }

    @Override public void setP(int p) {
        super.setP(p);
        item.p = p;
    }

    @Override
    public void setReplyMsg(ReplyMessage replyMsg) {
        super.setReplyMsg(replyMsg);
        item.replyMsg = replyMsg;
    }
}
