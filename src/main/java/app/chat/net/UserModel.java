/*
 * Implements IUserModel by sending the user-info and current-user requests. Each wraps the
 * caller's callback in DataCallback.Forward so results are passed on to it.
 */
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
        new UserInfoReq(uid).get(new DataCallback.Forward<>(callback));
    }

    @Override
    public void getUserCurr(DataCallback.ResponseCallback<UserCurrResp> callback) {
        new UserCurrReq().get(new DataCallback.Forward<>(callback));
    }
}
