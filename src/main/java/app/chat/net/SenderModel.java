/*
 * Holds only the flag, which is final, so a sender's bus choice is fixed when it is built.
 */
package app.chat.net;

/**
 * The data side of a sender. The media sender's requests go straight through RequestExecutor, so
 * it keeps nothing; registerBus says whether the sender listens on the event bus.
 */
public class SenderModel {
    public final boolean registerBus;

    public SenderModel(boolean registerBus) {
        this.registerBus = registerBus;
    }
}
