package app.chat.net;

/**
 * The base of the data sources whose results come back through a ResponseCallback.
 */
public abstract class DataCallback {

    /**
     * Hears of one result: the data or the error's message, then the end.
     */
    public static class ResponseCallback<T> {

        public void onSuccess(T data) {
        }

        public void onError(String message) {
        }

        public void onFinish() {
        }
    }
}
