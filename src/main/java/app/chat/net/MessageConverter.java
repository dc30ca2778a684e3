/*
 * Converts server message payloads (friend and group notifications, and history response items)
 * into the local MessageEntity, and converts MessageEntity back into notification objects. Inbound
 * converters copy fields one to one, parse ids and timestamps that arrive as text, and serialize
 * replyMsg into replyJson. Outbound converters reverse this: they parse replyJson and decode the
 * content string c into a typed body chosen by the content type. JSON failures are printed and
 * swallowed, so a conversion still returns an object with its other fields set.
 */
package app.chat.net;

import android.text.TextUtils;

import com.oblaria.httpclient.model.response.MediaInfo;
import com.oblaria.imclient.model.body.wx.WxFriendChatNtf;
import com.oblaria.imclient.model.body.wx.WxFriendMsgResp;
import com.oblaria.imclient.model.body.wx.WxGroupChatNtf;
import com.oblaria.imclient.model.body.wx.WxGroupMsgResp;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgAudio;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgFile;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgImage;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgType;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgVideo;
import com.oblaria.imclient.model.body.wx.msg.ReplyMessage;

public class MessageConverter {

    /**
     * Most fields are assigned directly; only mid is parsed from text.
     */
    public static MessageEntity fromFriendChatNtf(WxFriendChatNtf data) {
        MessageEntity entity = new MessageEntity();

        // 基本字段赋值
        entity.actFlag = data.actflag;
        entity.avatar = data.avatar;
        entity.content = data.c;
        entity.chatLinkId = data.chatlinkid;
        entity.contentType = data.ct;

        // mid 转 String -> Long
        if (!TextUtils.isEmpty(data.mid) && !"null".equals(data.mid)) {
            entity.messageId = Long.valueOf(data.mid);
        }

        entity.msgType = data.msgtype;
        entity.nick = data.nick;
        entity.readFlag = data.readflag;
        entity.redFlag = data.redflag;
        entity.sendBySys = data.sendbysys;
        entity.time = data.t;
        entity.toUid = data.touid;
        entity.uid = data.uid;
        entity.uuid = data.uuid;
        entity.isLocalUnsent = data.isLocalUnSended;

        // 处理 ReplyMsg 转 JSON 字符串
        try {
            if (data.replyMsg != null) {
                entity.replyJson = ReplyJsonHelper.toJson(data.replyMsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return entity;
    }

    /**
     * The chat link id comes from the caller rather than the item; isLocalUnsent is always false,
     * and actFlag and redFlag are not set.
     */
    public static MessageEntity fromFriendMsg(WxFriendMsgResp.DataBean data,String chatLinkId) {
        MessageEntity entity = new MessageEntity();

        // 基本字段赋值
        entity.avatar = data.avatar;
        entity.content = data.c;
        entity.chatLinkId = chatLinkId;
        entity.contentType = data.ct;

        // mid 转 String -> Long
        if (!TextUtils.isEmpty(data.mid) && !"null".equals(data.mid)) {
            entity.messageId = Long.valueOf(data.mid);
        }

        entity.msgType = data.msgtype;
        entity.nick = data.nick;
        entity.readFlag = data.readflag;
        // Narrowing to byte keeps the low 8 bits, e.g. 300 becomes 44.
        entity.sendBySys = (byte) data.sendbysys;
        // Time arrives as text and goes through JsonUtils.parseLong; empty or null text leaves
        // time at its default.
        if (!TextUtils.isEmpty(data.t)) {
            entity.time = JsonUtils.parseLong(data.t);
        }
        entity.toUid = data.touid;
        entity.uid = data.uid;
        entity.uuid = data.uuid;
        entity.isLocalUnsent = false;

        // 处理 ReplyMsg 转 JSON 字符串
        try {
            if (data.replyMsg != null) {
                entity.replyJson = ReplyJsonHelper.toJson(data.replyMsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return entity;
    }

    /**
     * Maps d, f and g to groupType, groupTag and groupId, and assigns mid without string parsing;
     * readFlag, msgType, toUid and uid are not set.
     */
    public static MessageEntity fromGroupChatNtf(WxGroupChatNtf data) {
        MessageEntity entity = new MessageEntity();

        // 基本字段映射
        entity.actFlag = data.actflag;
        entity.avatar = data.avatar;
        entity.content = data.c;
        entity.chatLinkId = data.chatlinkid;
        entity.contentType = data.ct;

        entity.groupType = data.d;

        entity.groupTag = data.f;

        entity.groupId  = data.g;

        entity.messageId = data.mid;

        entity.nick = data.nick;
        entity.redFlag = data.redflag;
        entity.sendBySys = data.sendbysys;
        entity.time = data.t;
        entity.uuid = data.uuid;
        entity.isLocalUnsent = data.isLocalUnSended;

        // ReplyMsg 转 JSON 字符串
        try {
            if (data.replyMsg != null) {
                entity.replyJson = ReplyJsonHelper.toJson(data.replyMsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return entity;
    }

    /**
     * Here g and mid are text. Only null or empty values are skipped, so any other non-numeric
     * value, including "null", makes Long.valueOf throw NumberFormatException.
     */
    public static MessageEntity fromGroupMsg(WxGroupMsgResp.DataBean data, String chatLinkId) {
        MessageEntity entity = new MessageEntity();

        // 基本字段赋值
        entity.avatar = data.avatar;
        entity.content = data.c;
        entity.chatLinkId = chatLinkId;
        entity.contentType = data.ct;
        // d is narrowed to byte in the same way as sendbysys.
        entity.groupType = (byte) data.d;
        entity.groupTag = data.f;
        if (!TextUtils.isEmpty(data.g)) {
            entity.groupId = Long.valueOf(data.g);
        }
        if (!TextUtils.isEmpty(data.mid)) {
            entity.messageId = Long.valueOf(data.mid);
        }
        entity.nick = data.nick;
        entity.sendBySys = (byte) data.sendbysys;
        if (!TextUtils.isEmpty(data.t)) {
            entity.time = JsonUtils.parseLong(data.t);
        }
        entity.uuid = data.uuid;
        entity.isLocalUnsent = false;

        // 处理 ReplyMsg 转 JSON 字符串
        try {
            if (data.replyMsg != null) {
                entity.replyJson = ReplyJsonHelper.toJson(data.replyMsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return entity;
    }

    /**
     * Reverses fromGroupChatNtf field for field, then rebuilds the reply object and the typed
     * content body from their stored text.
     */
    public static WxGroupChatNtf toGroupChatNtf(MessageEntity entity) {
        WxGroupChatNtf data = new WxGroupChatNtf();

        // 基本字段赋值（直接映射）
        data.actflag = entity.actFlag;
        data.avatar = entity.avatar;
        data.c = entity.content;
        data.chatlinkid = entity.chatLinkId;
        data.ct = entity.contentType;

        data.d = entity.groupType;

        data.f = entity.groupTag;

        data.g = entity.groupId;

        data.mid = entity.messageId;

        data.nick = entity.nick;
        data.redflag = entity.redFlag;
        data.sendbysys = entity.sendBySys;
        data.t = entity.time;
        data.uuid = entity.uuid;
        data.isLocalUnSended = entity.isLocalUnsent;

        // ReplyJson 转换为 ReplyMsg 对象
        try {
            // Empty or literal "null" replyJson leaves replyMsg null; a parse failure is printed
            // and the conversion continues.
            if (!TextUtils.isEmpty(entity.replyJson) && !"null".equals(entity.replyJson)) {
                data.replyMsg = ReplyJsonHelper.fromJson(entity.replyJson, ReplyMessage.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The content type picks which typed field receives c parsed as JSON: VIDEO fills vc,
        // IMAGE_MIX_VIDEO fills info, GIF and IMAGE both fill ic, AUDIO fills ac and FILE fills
        // fc. A null type, or one not listed, sets none of them. Any exception is printed and
        // leaves those fields null.
        try {
            InnerMsgType type = InnerMsgType.valueOf(data.ct);
            if (type != null) {
                switch (type) {
                    case VIDEO:
                        data.vc = ReplyJsonHelper.toObj(data.c, InnerMsgVideo.class);
                        break;
                    case IMAGE_MIX_VIDEO:
                        data.info = ReplyJsonHelper.toObj(data.c, MediaInfo.class);
                        break;
                    case GIF:
                    case IMAGE:
                        data.ic = ReplyJsonHelper.toObj(data.c, InnerMsgImage.class);
                        break;
                    case AUDIO:
                        data.ac = ReplyJsonHelper.toObj(data.c, InnerMsgAudio.class);
                        break;
                    case FILE:
                        data.fc = ReplyJsonHelper.toObj(data.c, InnerMsgFile.class);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }


    /**
     * Reverses fromFriendChatNtf, including the friend-only fields msgtype, readflag, touid and
     * uid.
     */
    public static WxFriendChatNtf toFriendChatNtf(MessageEntity entity) {
        WxFriendChatNtf data = new WxFriendChatNtf();

        // 基本字段赋值
        data.actflag = entity.actFlag;
        data.avatar = entity.avatar;
        data.c = entity.content;
        data.chatlinkid = entity.chatLinkId;
        data.ct = entity.contentType;

        // messageId -> mid（Long -> String）
        data.mid = String.valueOf(entity.messageId);

        data.msgtype = entity.msgType;
        data.nick = entity.nick;
        data.readflag = entity.readFlag;
        data.redflag = entity.redFlag;
        data.sendbysys = entity.sendBySys;
        data.t = entity.time;
        data.touid = entity.toUid;
        data.uid = entity.uid;
        data.uuid = entity.uuid;
        data.isLocalUnSended = entity.isLocalUnsent;

        // ReplyJson 转换为 ReplyMsg 对象
        try {
            if (!TextUtils.isEmpty(entity.replyJson) && !"null".equals(entity.replyJson)) {
                data.replyMsg = ReplyJsonHelper.fromJson(entity.replyJson, ReplyMessage.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Uses the same content-type dispatch as toGroupChatNtf: c is parsed into the one typed
        // field the type selects.
        try {
            InnerMsgType type = InnerMsgType.valueOf(data.ct);
            if (type != null) {
                switch (type) {
                    case VIDEO:
                        data.vc = ReplyJsonHelper.toObj(data.c, InnerMsgVideo.class);
                        break;
                    case IMAGE_MIX_VIDEO:
                        data.info = ReplyJsonHelper.toObj(data.c, MediaInfo.class);
                        break;
                    case GIF:
                    case IMAGE:
                        data.ic = ReplyJsonHelper.toObj(data.c, InnerMsgImage.class);
                        break;
                    case AUDIO:
                        data.ac = ReplyJsonHelper.toObj(data.c, InnerMsgAudio.class);
                        break;
                    case FILE:
                        data.fc = ReplyJsonHelper.toObj(data.c, InnerMsgFile.class);
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
}
