/*
 * onViewCreated fills chats from the store, then listens on the bus. From then on every change
 * arrives as a published ChatViewModel, including those loadChats makes, so only onChatPublished
 * alters the list. The adapter reads chats directly, and showChats must follow each change to keep
 * rows and the empty view in step.
 */
package app.chat.net;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.chat.feature.session.group.GroupSessionActivity;
import com.base.chat.feature.session.p2p.P2PSessionActivity;
import com.oblaria.httpclient.model.request.ChatListReq;
import com.oblaria.httpclient.model.response.ChatListResp;
import com.yixun.m1695072303.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat tab: the chats of the chat store, newest first, each one moved to the top as it is
 * published; or the empty state. A row opens its chat. The server's chat list, with each chat's
 * last message, is stored and published in its order when the tab opens and on each resume of its
 * screen.
 */
public class ChatFragment extends BaseFragment<TmdChatFragmentBinding> {

    /**
     * Display order, with index 0 on top; read by the adapter and changed by onChatPublished.
     */
    private final List<ChatViewModel> chats = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.tmd_chat_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(new ChatAdapter());
        // The field lives as long as the fragment, which can outlast its view, so it is refilled
        // on each new view.
        chats.clear();
        for (ChatEntity entity : ChatEntityStore.findAll()) {
            chats.add(ChatViewModelMapper.toViewModel(entity));
        }
        showChats();
        // Registered after the stored fill, so published chats land on top of the stored ones.
        ChatManager.getInstance().getEventBus().register(this);
        // Adding an observer to an already resumed lifecycle replays ON_RESUME, so this also
        // performs the load when the tab opens.
        requireActivity().getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                loadChats();
            }
        });
    }

    /**
     * Inserts or updates each of the server's chats in the chat store, then publishes it; the last
     * one first, so that the first one ends on top.
     */
    private void loadChats() {
        new ChatListReq().get(new HttpCallback<ChatListResp>() {
            @Override
            public void onResult(ChatListResp data) {
                // Walks from the end because each publish moves its chat to index 0; e.g. server
                // order A, B, C is published C, B, A and ends as A, B, C.
                for (int i = data.list.size() - 1; i >= 0; i--) {
                    ChatListResp.Chat chat = data.list.get(i);
                    ChatEntity entity = ChatEntityStore.findByChatLinkId(chat.chatlinkid);
                    boolean stored = entity != null;
                    if (!stored) {
                        entity = new ChatEntity();
                        entity.chatLinkId = chat.chatlinkid;
                    }
                    entity.groupId = chat.groupid;
                    entity.peerUid = chat.uid;
                    entity.name = chat.name;
                    // The server's unread count replaces any count built up locally from incoming
                    // messages.
                    entity.unreadCount = chat.unread;
                    // A chat without a last message gets null, not the generic label summary would
                    // give.
                    entity.lastMsg = chat.c == null ? null : ChatEntityMapper.summary(chat.ct, chat.c);
                    entity.time = chat.t;
                    if (stored) {
                        ChatEntityStore.updateEntity(entity);
                    } else {
                        ChatEntityStore.insertEntity(entity);
                    }
                    // Published after the store write, so a later reload from the store shows the
                    // same values.
                    ChatEventPublisher.publish(ChatViewModelMapper.toViewModel(entity));
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Paired with the register in onViewCreated, so no events reach onChatPublished between
        // views.
        ChatManager.getInstance().getEventBus().unregister(this);
        super.onDestroyView();
    }

    /**
     * MAIN delivers on the UI thread even when posted from a network callback, so the list and
     * views may be touched here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatPublished(ChatViewModel vm) {
        // Removing by chat link id first keeps one row per chat; a chat already shown is moved,
        // not duplicated.
        chats.removeIf(chat -> chat.chatLinkId.equals(vm.chatLinkId));
        chats.add(0, vm);
        showChats();
    }

    private void showChats() {
        // A full refresh, since a move changes many positions; the empty view follows the same
        // list size the adapter reports.
        binding.recyclerView.getAdapter().notifyDataSetChanged();
        binding.emptyView.setVisibility(chats.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void scrollToTop() {
        binding.recyclerView.scrollToPosition(0);
    }

    private class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.tmd_chat_item, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ChatViewModel chat = chats.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_chat_name)).setText(chat.name);
            ((TextView) holder.itemView.findViewById(R.id.tv_chat_last_msg)).setText(chat.lastMsg);
            TextView unread = holder.itemView.findViewById(R.id.tv_chat_unread);
            unread.setText(String.valueOf(chat.unreadCount));
            unread.setVisibility(chat.unreadCount > 0 ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(v -> {
                // A nonzero groupId marks a group chat; otherwise peerUid is passed as the
                // one-to-one session id.
                if (chat.groupId != 0) {
                    GroupSessionActivity.start(v.getContext(), chat.chatLinkId, String.valueOf(chat.groupId));
                } else {
                    P2PSessionActivity.start(v.getContext(), chat.chatLinkId, String.valueOf(chat.peerUid));
                }
            });
        }

        @Override
        public int getItemCount() {
            return chats.size();
        }
    }
}
