/*
 * Handles group-chat notifications by queuing each non-null one on SerialExecutor. There the chat
 * row with the same chatlinkid is updated or inserted, and a view model built from the stored
 * entity is published. For the current user's own sends of certain content types, the matching
 * stored message is then patched. The single instance is created lazily through a holder class.
 */
package app.chat.net;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblaria.imclient.model.body.wx.WxGroupChatNtf;
import com.oblaria.imclient.model.body.wx.msg.ReplyMessage;

/**
 * 群聊通知处理器：写入或更新会话，然后发布事件。
 */
public class GroupNtfHandler {

    public static GroupNtfHandler getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The instance is created once, when getInstance first loads this holder class, under the
     * JVM's class-initialization lock.
     */
    private static class InstanceHolder {

        private static final GroupNtfHandler instance = new GroupNtfHandler();

        static GroupNtfHandler getInstance() {
            return instance;
        }
    }

    /**
     * 统一外部调用入口。
     */
    public void post(@Nullable WxGroupChatNtf group) {
        if (group == null) {
            return;
        }
        // Null notifications are dropped before anything is handed to SerialExecutor.
        SerialExecutor.run(() -> {
            dispatchGroupNtf(group);
        });
    }

    private void dispatchGroupNtf(@Nullable WxGroupChatNtf group) {
        upsertChat(group);
    }

    /**
     * Upsert 会话。
     */
    private void upsertChat(@NonNull WxGroupChatNtf group) {
        // Whether a chat row exists decides between updateFrom plus updateEntity and toEntity plus
        // insertEntity; publishing happens only after the write.
        ChatEntity chat = ChatEntityStore.findByChatLinkId(group.chatlinkid);
        ChatViewModel vm;
        if (chat != null) {
            ChatEntityMapper.updateFrom(chat, group);
            ChatEntityStore.updateEntity(chat);
        } else {
            chat = ChatEntityMapper.toEntity(group);
            ChatEntityStore.insertEntity(chat);
        }
        vm = ChatViewModelMapper.toViewModel(chat);
        ChatEventPublisher.publish(vm);
        updateCachedMessage(group);
    }


    private GroupNtfHandler() {
    }

    private void updateCachedMessage(@NonNull WxGroupChatNtf group) {
        // Notifications marked as locally unsent never touch the stored message.
        if (group.isLocalUnSended) {
            return;
        }
        // Only the current user's messages with a uuid qualify, and only if the content type's
        // text appears in the list: ct 5 gives "5" and matches, while 7 or 10 do not.
        if (group.f == EmojiConfig.getCurrentUserId() && "3,4,5,6,8".contains(group.ct + "") && !TextUtils.isEmpty(group.uuid)) {
            MessageEntity dbMsg = MessageStore.findByUuid(group.uuid);
            if (dbMsg == null) {
                return;
            }
            dbMsg.content = group.c;
            dbMsg.messageId = group.mid;
            dbMsg.nick = group.nick;
            // This is always false here, because locally unsent notifications returned earlier.
            dbMsg.isLocalUnsent = group.isLocalUnSended;
            // A failed reply serialization is printed and the message is still updated; a null
            // replyMsg keeps the stored replyJson as it was.
            try {
                if (group.replyMsg != null) {
                    dbMsg.replyJson = ReplyJsonHelper.toJson(group.replyMsg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            MessageStore.update(dbMsg);
        }
    }
}
