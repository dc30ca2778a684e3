/*
 * Base of the senders, holding the view they were built for and registering on the event bus when
 * the model asks for it.
 */
package app.chat.net;

/**
 * The base of the senders: the screen they work for, while it is there.
 */
public class BaseSender {
    private final SenderView view;

    public BaseSender(SenderModel model, SenderView view) {
        this.view = view;
        // Registers only when the model's registerBus flag is set.
        if (model.registerBus) {
            ChatManager.getInstance().getEventBus().register(this);
        }
    }

    public SenderView getCurrent() {
        return view;
    }

    public void release() {
        // Checked first, so release does nothing for a sender that never registered or already
        // released.
        if (ChatManager.getInstance().getEventBus().isRegistered(this)) {
            ChatManager.getInstance().getEventBus().unregister(this);
        }
    }
}
