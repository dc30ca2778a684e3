/*
 * Passes the model and view to BasePresenter and registers with the default EventBus when
 * registerBus is set.
 */
package app.chat.net;

import org.greenrobot.eventbus.EventBus;

/**
 * A presenter over a model and a view that, when asked, also hears the event bus until
 * onDestroy.
 */
public class MvpPresenter<M, V> extends BasePresenter<V, M> {

    private final boolean registerBus;

    public MvpPresenter(M model, V view, boolean registerBus) {
        super(model, view);
        this.registerBus = registerBus;
        if (registerBus) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // registerBus is kept so that onDestroy unregisters only a presenter that the constructor
        // registered.
        if (registerBus) {
            EventBus.getDefault().unregister(this);
        }
    }
}
