/*
 * Gives a single access point to the event bus used by publishers and the chat tab.
 */
package app.chat.net;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the app's one event bus, which carries messages, chats and send results.
 */
public class ChatManager {

    private static final ChatManager INSTANCE = new ChatManager();

    public static ChatManager getInstance() {
        return INSTANCE;
    }

    /**
     * Returns EventBus.getDefault(), so any code on the default bus shares these events.
     */
    public EventBus getEventBus() {
        return EventBus.getDefault();
    }
}
