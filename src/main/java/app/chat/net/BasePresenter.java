/*
 * Base presenter holding a model and a view, both given at construction; the model is kept for
 * good, while the view is dropped in onDestroy.
 */
package app.chat.net;

/**
 * A presenter over a view and a model; onDestroy lets go of the view.
 */
public class BasePresenter<V, M> {

    /**
     * Hears of one result: the data or the failure's message.
     */
    public interface ResultCallback<T> {
        void onSuccess(T data);

        void onFailure(String message);
    }

    private final M model;
    private V view;

    public BasePresenter(M model, V view) {
        this.model = model;
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public M getModel() {
        return model;
    }

    public void onDestroy() {
        // After this, getView returns null, so callers of getView must check it.
        view = null;
    }
}
