/*
 * Sends friend actions to the server and relays the HttpCallback's result, failure and finish
 * events to a FriendCallback whose methods default to doing nothing.
 */
package app.chat.net;

import com.oblaria.httpclient.model.request.DelFriendReq;

/**
 * The server's friend actions.
 */
public class FriendApi {

    /**
     * Hears of the server's message or the error, then onFinally.
     */
    public static class FriendCallback {
        /**
         * Subclasses override only the events they care about; the rest stay empty.
         */
        public void onSuccess(String message) {
        }

        public void onError(String message) {
        }

        public void onFinally() {
        }
    }

    public void deleteFriend(int uid, FriendCallback callback) {
        DelFriendReq req = new DelFriendReq(uid);
        // Every request this instance sends shares this one cancel tag.
        req.setCancelTag(this);
        req.get(new HttpCallback<String>() {
            @Override
            public void onResult(String message) {
                callback.onSuccess(message);
            }

            @Override
            public void onFailure(String message) {
                callback.onError(message);
            }

            @Override
            public void onFinish() {
                callback.onFinally();
            }
        });
    }
}
