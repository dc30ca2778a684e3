/*
 * Expects attach, then start, resume on each return, and detach at the end. The badge is
 * recomputed from ChatEntityStore every time rather than kept as a running total.
 */
package app.chat.net;

import com.base.chat.feature.main.model.MainTab;
import com.oblaria.httpclient.model.request.TabDisCoverReq;
import com.yixun.m1695072303.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Drives the main screen: attach, start, resume, detach. The chat tab's badge is the sum of
 * the stored chats' unread counts, shown again on resume and whenever a chat is published.
 */
public class MainPresenter {

    /**
     * Null after detach; the late discovery reply checks for this.
     */
    private MainView view;

    public MainPresenter(MainView view) {
        this.view = view;
    }

    public void attach() {
        // Registration is what lets onChatPublished run, and it lasts until detach.
        ChatManager.getInstance().getEventBus().register(this);
    }

    /**
     * Runs on the main thread whatever thread posted the event; the chat itself is unused and the
     * count is rebuilt from the store.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatPublished(ChatViewModel chat) {
        showUnreadCount();
    }

    private void showUnreadCount() {
        int unread = 0;
        // Stored chats with counts of 3, 0 and 5 give a badge of 8.
        for (ChatEntity chat : ChatEntityStore.findAll()) {
            unread += chat.unreadCount;
        }
        view.updateTabBadge(MainTab.CHAT.tabIndex, unread);
    }

    public void start() {
        view.initViews();
        loadDiscoveryTip();
    }

    /**
     * The discovery status: true shows the tip on the discovery tab, false hides it.
     */
    private void loadDiscoveryTip() {
        new TabDisCoverReq().get(new HttpCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean hasNew) {
                if (view != null) {
                    // A null or false value gives an empty tip, which hides the tip view.
                    view.onDiscoveryTip(Boolean.TRUE.equals(hasNew) ? view.getHostActivity().getString(R.string.discovery_tip) : "");
                }
            }
        });
    }

    public void resume() {
        showUnreadCount();
    }

    public void detach() {
        // Unregistered before view is cleared, so no further event can reach a null view.
        ChatManager.getInstance().getEventBus().unregister(this);
        view = null;
    }
}
