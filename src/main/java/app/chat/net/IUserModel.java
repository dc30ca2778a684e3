/*
 * Fetches user data asynchronously and delivers each result through a ResponseCallback rather than
 * a return value.
 */
package app.chat.net;

import com.oblaria.httpclient.model.response.UserCurrResp;
import com.oblaria.httpclient.model.response.UserInfoResp;

/**
 * Loads a user and the current user.
 */
public interface IUserModel {

    void getUserInfo(String uid, DataCallback.ResponseCallback<UserInfoResp> callback);

    void getUserCurr(DataCallback.ResponseCallback<UserCurrResp> callback);
}
