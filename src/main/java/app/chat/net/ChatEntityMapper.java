/*
 * Turns a group chat message into a chat-list entry or advances an existing one. toEntity sets the
 * identity fields once and then shares the per-message update with updateFrom. summary is also
 * used by ChatFragment for the server's chat list.
 */
package app.chat.net;

import com.oblaria.imclient.model.body.wx.WxGroupChatNtf;
import com.oblaria.imclient.model.body.wx.msg.InnerMsgType;

/**
 * Fills a chat of the chat list from a group chat message.
 */
public class ChatEntityMapper {

    public static ChatEntity toEntity(WxGroupChatNtf group) {
        ChatEntity entity = new ChatEntity();
        entity.chatLinkId = group.chatlinkid;
        entity.name = group.name;
        entity.groupId = group.g;
        // A new entity starts at 0 unread, so this leaves it at 1 unless the current user sent the
        // message.
        updateFrom(entity, group);
        return entity;
    }

    /**
     * The message becomes the chat's last one; it counts as unread unless the current user sent
     * it.
     */
    public static void updateFrom(ChatEntity entity, WxGroupChatNtf group) {
        entity.lastMsg = summary(group.ct, group.c);
        entity.time = group.t;
        // e.g. a message with f = 7 while user 7 is signed in leaves the count unchanged; any
        // other sender adds one.
        if (group.f != EmojiConfig.getCurrentUserId()) {
            entity.unreadCount++;
        }
    }

    /**
     * A message as the chat list shows it: its text, or its kind, e.g. [图片].
     */
    static String summary(int ct, String c) {
        // IMAGE and GIF share one label, and any type not matched by the branches below gets the
        // generic [消息].
        InnerMsgType type = InnerMsgType.valueOf(ct);
        if (type == InnerMsgType.TEXT) {
            return c;
        } else if (type == InnerMsgType.IMAGE || type == InnerMsgType.GIF) {
            return "[图片]";
        } else if (type == InnerMsgType.VIDEO) {
            return "[视频]";
        } else if (type == InnerMsgType.AUDIO) {
            return "[语音]";
        } else if (type == InnerMsgType.FILE) {
            return "[文件]";
        }
        return "[消息]";
    }
}
