/*
 * Posts the view model on the shared bus, where ChatFragment.onChatPublished receives it.
 */
package app.chat.net;

/**
 * Hands a changed chat to the chat tab, over the app's event bus.
 */
public class ChatEventPublisher {

    public static void publish(ChatViewModel vm) {
        ChatManager.getInstance().getEventBus().post(vm);
    }
}
