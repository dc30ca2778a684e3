/*
 * Base of the controllers that make a chat active through requestActChat; a controller built with
 * listen true registers itself on the chat manager's event bus in its constructor.
 */
package app.chat.net;

import com.oblaria.httpclient.model.response.ActChatResp;

/**
 * Makes a chat the active one. A controller built with listen true hears the event bus.
 */
public abstract class BaseChatLinkController {

    public BaseChatLinkController(boolean listen) {
        if (listen) {
            // Registers on the shared bus in the constructor, so the subclass's event handlers get
            // events from then on.
            ChatManager.getInstance().getEventBus().register(this);
        }
    }

    public abstract void requestActChat(String chatlinkid, DataCallback.ResponseCallback<ActChatResp> callback);

    /**
     * Forgets the current chat; a subclass clears what it keeps for it.
     */
    public void reset() {
    }
}
