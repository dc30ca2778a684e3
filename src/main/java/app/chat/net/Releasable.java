/*
 * Holds a final model and a view that release clears. When asked, it also registers on
 * ChatManager's event bus.
 */
package app.chat.net;

/**
 * The base of the group send and GIF presenters: a data source and a view, and, when asked, a
 * place on the event bus, until release.
 */
public abstract class Releasable<M, V> {
    private final M model;
    private V view;

    public Releasable(M model, V view) {
        this(model, view, false);
    }

    public Releasable(M model, V view, boolean registerBus) {
        this.model = model;
        this.view = view;
        if (registerBus) {
            ChatManager.getInstance().getEventBus().register(this);
        }
    }

    public M getModel() {
        return model;
    }

    public V getView() {
        return view;
    }

    public void release() {
        // Because of the isRegistered check, release only unregisters an instance that is
        // registered, so a second call does not unregister twice. After release, getView returns
        // null.
        if (ChatManager.getInstance().getEventBus().isRegistered(this)) {
            ChatManager.getInstance().getEventBus().unregister(this);
        }
        view = null;
    }
}
