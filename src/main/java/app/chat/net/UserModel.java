package app.chat.net;

import com.oblaria.httpclient.model.request.UserCurrReq;
import com.oblaria.httpclient.model.request.UserInfoReq;
import com.oblaria.httpclient.model.response.UserCurrResp;
import com.oblaria.httpclient.model.response.UserInfoResp;

/**
 * Loads users from the server.
 */
public class UserModel implements IUserModel {

    @Override
    public void getUserInfo(String uid, DataCallback.ResponseCallback<UserInfoResp> callback) {
        new UserInfoReq(uid).get(new Forward<>(callback));
    }

    @Override
    public void getUserCurr(DataCallback.ResponseCallback<UserCurrResp> callback) {
        new UserCurrReq().get(new Forward<>(callback));
    }

    /**
     * Hands a reply's data, its error and its end on to a ResponseCallback.
     */
    private static class Forward<T> extends HttpCallback<T> {
        private final DataCallback.ResponseCallback<T> callback;

        Forward(DataCallback.ResponseCallback<T> callback) {
            this.callback = callback;
        }

        @Override
        public void onResult(T data) {
            callback.onSuccess(data);
        }

        @Override
        public void onFailure(String message) {
            callback.onError(message);
        }

        @Override
        public void onFinish() {
            callback.onFinish();
        }
    }
}
