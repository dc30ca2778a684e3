/*
 * Shows one chat and sends into it. onViewCreated builds the adapter over the stored ChatEntity
 * and the input controller. It requests act chat, loads history, and registers on ChatManager's
 * event bus. onDestroyView undoes this. Live group or friend notifications and sent-message events
 * all pass through showLive. replyTo is set by a long press, read by sendMessage and cleared by a
 * ReplySentEvent.
 */
package app.chat.net;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.chat.feature.session.common.action.model.base.BaseAction;
import com.base.chat.feature.session.common.action.model.base.BaseUploadAction;
import com.base.chat.feature.session.common.adapter.MsgAdapter;
import com.base.chat.feature.session.common.adapter.msg.TmdMsg;
import com.base.chat.feature.session.group.customization.GroupActions;
import com.base.chat.feature.session.group.fragment.msg.HistoryGroupMsg;
import com.oblaria.httpclient.model.request.MsgHistoryReq;
import com.oblaria.httpclient.model.response.ActChatResp;
import com.oblaria.imclient.model.body.wx.WxChatItemInfoResp;
import com.oblaria.imclient.model.body.wx.WxFriendChatNtf;
import com.oblaria.imclient.model.body.wx.WxGroupChatNtf;
import com.oblaria.imclient.model.body.wx.WxGroupMsgResp;
import com.yixun.m1695072303.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * A chat's messages (its history from the server, then the ones the event bus brings), the input
 * bar and the actions panel. Its arguments are the chat's "chatlinkid" and, for a group chat,
 * "groupid". A long press on a message makes it the one the next send quotes. Typed text and the
 * actions' picks go out through MediaSender; a sent message's row is shown as sent. The chat's
 * item info, which arrives after act chat, names the screen.
 */
public class SessionFragment extends BaseFragment implements ChatSessionCallback, SenderView {
    protected MsgAdapter adapter;
    private RecyclerView list;
    private GroupSendController input;
    private ChatLinkController chatLinkController;
    /**
     * Created once per fragment. The upload actions among them get this fragment in onViewCreated
     * and are released in onDestroyView.
     */
    private final List<BaseAction> actions = GroupActions.uploadActions();
    /**
     * The message the next send quotes; null means no quote.
     */
    private TmdMsg replyTo;

    @Override
    public String getSessionId() {
        // The chat link id keys every lookup, filter and send below. requireArguments throws if
        // the fragment has no arguments.
        return requireArguments().getString("chatlinkid");
    }

    @Override
    public TmdMsg getReplyTo() {
        return replyTo;
    }

    public boolean isGroup() {
        // Decided by runtime type, so a plain SessionFragment always behaves as a friend chat.
        return this instanceof GroupSessionFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tmd_session_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.sessionBackTv).setOnClickListener(v -> requireActivity().finish());
        adapter = new MsgAdapter(requireActivity(), this);
        adapter.sessionTable = ChatEntityStore.findByChatLinkId(getSessionId());
        // No stored entity is possible. The title then keeps the layout's text until the item info
        // arrives, and markRead does nothing.
        if (adapter.sessionTable != null) {
            ((TextView) view.findViewById(R.id.sessionTitleTv)).setText(adapter.sessionTable.name);
        }
        list = view.findViewById(R.id.msgList);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        for (BaseAction action : actions) {
            // Only BaseUploadAction has the fragment field; other actions are left as they are.
            if (action instanceof BaseUploadAction) {
                ((BaseUploadAction) action).fragment = this;
            }
        }
        // The input bar gets the same actions list, so the panel, onActivityResult and the release
        // in onDestroyView all work on one set of action objects.
        input = new GroupSendController(new GroupSendInputBar(requireActivity(), this, view, actions, getSessionId()), true, null, isGroup());
        chatLinkController = new ChatLinkController();
        chatLinkController.chatLinkId = getSessionId();
        // The item info's name replaces the stored title set above.
        chatLinkController.callback = new DataCallback.ResponseCallback<WxChatItemInfoResp>() {
            @Override
            public void onSuccess(WxChatItemInfoResp info) {
                ((TextView) view.findViewById(R.id.sessionTitleTv)).setText(info.name);
            }
        };
        chatLinkController.requestActChat(getSessionId(), new DataCallback.ResponseCallback<ActChatResp>() {
            @Override
            public void onSuccess(ActChatResp data) {
                // Only a successful act chat clears the unread count; a failure leaves the count
                // as it was.
                markRead();
            }
        });
        new MsgHistoryReq(getSessionId()).get(new HttpCallback<WxGroupMsgResp>() {
            @Override
            public void onResult(WxGroupMsgResp data) {
                List<TmdMsg> history = new ArrayList<>();
                for (WxGroupMsgResp.DataBean bean : data.data) {
                    history.add(toMsg(bean));
                }
                // History goes in front of the rows already present, because live messages can
                // arrive through the bus before the history request returns.
                adapter.getData().addAll(0, history);
                adapter.notifyDataSetChanged();
                list.scrollToPosition(adapter.getItemCount() - 1);
            }
        });
        // Registered last, so bus events handled later always find the adapter and the list set.
        ChatManager.getInstance().getEventBus().register(this);
    }

    @Override
    public void onDestroyView() {
        // Unregisters first, so no further bus event reaches views that are being torn down. Then
        // the chat link controller is reset and taken off the bus, and the actions are released.
        ChatManager.getInstance().getEventBus().unregister(this);
        chatLinkController.reset();
        ChatManager.getInstance().getEventBus().unregister(chatLinkController);
        GroupSendHelper.INSTANCE.release(actions);
        super.onDestroyView();
    }

    private void markRead() {
        // For example, an entity with unreadCount 5 is set to 0, saved through ChatEntityStore,
        // and published as a view model.
        ChatEntity chat = adapter.sessionTable;
        if (chat != null) {
            chat.unreadCount = 0;
            ChatEntityStore.updateEntity(chat);
            ChatEventPublisher.publish(ChatViewModelMapper.toViewModel(chat));
        }
    }

    private TmdMsg toMsg(WxGroupMsgResp.DataBean bean) {
        // Records each sender's nickname, keyed by the sender id as a string, for every message
        // built here, whether history or live.
        NickNameCache.put(String.valueOf(bean.f), bean.nick);
        HistoryGroupMsg msg = new HistoryGroupMsg(bean, String.valueOf(EmojiConfig.getCurrentUserId()), EmojiConfig.getMyNickName(), getSessionId());
        msg.setUuid(bean.uuid);
        // The same message class serves both chat kinds; only this flag tells a friend chat apart.
        msg.setP2PMsg(!isGroup());
        return msg;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupChatNtf(WxGroupChatNtf ntf) {
        if (isGroup()) {
            // Each fragment hears both kinds of notification and keeps only its own. The sender
            // field differs: f for groups, uid for friends.
            showLive(ntf, ntf.chatlinkid, ntf.f, ntf.isLocalUnSended, ntf.isFromLocalDb, ntf.isUploading);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFriendChatNtf(WxFriendChatNtf ntf) {
        if (!isGroup()) {
            showLive(ntf, ntf.chatlinkid, ntf.uid, ntf.isLocalUnSended, ntf.isFromLocalDb, ntf.isUploading);
        }
    }

    /**
     * Adds a message of this chat, or replaces the one with its uuid.
     */
    private void showLive(Object ntf, String chatLinkId, int from, boolean unsent, boolean fromLocalDb, boolean uploading) {
        // Every open session hears the same bus, so notifications for other chats are dropped
        // here.
        if (!getSessionId().equals(chatLinkId)) {
            return;
        }
        // A JSON round trip copies fields with the same names into a DataBean and drops the rest.
        // f is then set explicitly because the sender field has a different name in each kind.
        WxGroupMsgResp.DataBean bean = ReplyJsonHelper.toObj(ReplyJsonHelper.toJson(ntf), WxGroupMsgResp.DataBean.class);
        bean.f = from;
        TmdMsg msg = toMsg(bean);
        msg.setLocalUnSended(unsent);
        msg.setFromLocalDb(fromLocalDb);
        msg.setUploading(uploading);
        List<TmdMsg> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            // A null uuid never matches, so such a message is always appended.
            if (bean.uuid != null && bean.uuid.equals(data.get(i).getUuid())) {
                data.set(i, msg);
                // For example, an unsent local message at row 3 whose sent version arrives with
                // the same uuid replaces row 3 instead of adding a second row.
                adapter.notifyItemChanged(i);
                return;
            }
        }
        data.add(msg);
        adapter.notifyItemInserted(data.size() - 1);
        // Scrolls only when a row is added, not when one is replaced.
        list.scrollToPosition(data.size() - 1);
    }

    /**
     * The server took the mixed message: it is stored and shown as sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaMsgSent(MediaMsgSentEvent event) {
        // The flag is cleared before the info is serialized into the stored content, so the stored
        // JSON reads as sent too.
        event.info.isLocalUnSended = false;
        // Reads the newest row for the uuid and rewrites its content and flag; update writes them
        // to every row with that uuid.
        MessageEntity stored = MessageStore.findByUuid(event.info.uuid);
        stored.content = ReplyJsonHelper.toJson(event.info);
        stored.isLocalUnsent = false;
        MessageStore.update(stored);
        // The stored entity is turned back into a notification of this chat's kind and passed to
        // showLive with every local flag false, which replaces the row with that uuid.
        if (isGroup()) {
            WxGroupChatNtf ntf = MessageConverter.toGroupChatNtf(stored);
            showLive(ntf, ntf.chatlinkid, ntf.f, false, false, false);
        } else {
            WxFriendChatNtf ntf = MessageConverter.toFriendChatNtf(stored);
            showLive(ntf, ntf.chatlinkid, ntf.uid, false, false, false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from activities started by the actions go to GroupSendHelper together with the
        // same actions list.
        GroupSendHelper.INSTANCE.onActivityResult(requestCode, resultCode, data, actions);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocalMsgEvent(LocalMsgEvent event) {
        // indexOf uses the message's equals. Only action 1 removes the row, and a message that is
        // not in the list changes nothing.
        int position = adapter.getData().indexOf(event.msg);
        if (event.action == 1 && position >= 0) {
            adapter.remove(position);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReplySent(ReplySentEvent event) {
        // Cleared on any ReplySentEvent, whatever its reply field holds, so the next send quotes
        // nothing until another long press.
        replyTo = null;
    }

    @Override
    public void collapseInput() {
        input.collapse(false);
    }

    @Override
    public boolean onMessageLongClick(View v, TmdMsg msg) {
        // Returning true consumes the long press. The message stays the quote for every send until
        // a ReplySentEvent clears it.
        replyTo = msg;
        return true;
    }

    @Override
    public View.OnClickListener getMessageClickListener(TmdMsg msg) {
        return null;
    }

    /**
     * Text goes out as a message with no files, quoting the message chosen for reply.
     */
    @Override
    public boolean sendMessage(String msg) {
        // A new MediaSender for each send, with an empty file list, the text, the current quote
        // and the chat kind. The quote is not cleared here. The method always answers true.
        new MediaSender(this).sendPhotoMessages(getSessionId(), new ArrayList<>(), msg, replyTo, isGroup());
        return true;
    }

    @Override
    public void onInputExpand() {
    }
}
