/*
 * Lets a presenter read the uid to load and the host activity, then push the loaded user and the
 * current user onto the screen.
 */
package app.chat.net;

import android.app.Activity;

import com.oblaria.httpclient.model.response.UserCurrResp;
import com.oblaria.httpclient.model.response.UserInfoResp;

/**
 * The user info screen: the user of getUid() and the current user.
 */
public interface IUserInfoView {

    Activity getActivity();

    String getUid();

    void initViews();

    void showUserInfo(UserInfoResp data);

    void showUserCurr(UserCurrResp data);
}
