/*
 * Forward adapts an HttpCallback into the plainer ResponseCallback, one method for one method.
 */
package app.chat.net;

import com.lzy.okgo.request.base.Request;
import com.oblaria.httpclient.model.BaseResp;

/**
 * The base of the data sources whose results come back through a ResponseCallback.
 */
public abstract class DataCallback {

    /**
     * Hears of one result: its start, the data or the error's message, then the end.
     */
    public static class ResponseCallback<T> {

        /**
         * All four are empty defaults, so callers override only what they need.
         */
        public void onStart() {
        }

        public void onSuccess(T data) {
        }

        public void onError(String message) {
        }

        public void onFinish() {
        }
    }

    /**
     * Hands a reply's start, data, error and end on to a ResponseCallback.
     */
    public static class Forward<T> extends HttpCallback<T> {
        private final ResponseCallback<T> callback;

        public Forward(ResponseCallback<T> callback) {
            this.callback = callback;
        }

        @Override
        public void onRequestStart(Request<BaseResp<T>, ? extends Request> request) {
            callback.onStart();
        }

        @Override
        public void onResult(T data) {
            callback.onSuccess(data);
        }

        @Override
        public void onFailure(String message) {
            // Only the message reaches the callback.
            callback.onError(message);
        }

        @Override
        public void onFinish() {
            callback.onFinish();
        }
    }
}
