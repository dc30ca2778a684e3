/*
 * Runs a third-party sign-in request and routes the result.
 */
package app.chat.net;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.base.account.feature.t_bind_phone.TBindPhoneActivity;
import com.base.chat.feature.main.MainActivity;
import com.oblaria.httpclient.model.request.ThirdPartyLoginReq;
import com.oblaria.httpclient.model.response.UserCurrResp;

/**
 * Signs in with a third-party identity: an account without a phone number goes on to bind one,
 * any other to the main screen; a refusal shows on the view.
 */
public class LoginHandler {
    private final SocialLoginView view;

    public LoginHandler(SocialLoginView view) {
        this.view = view;
    }

    /**
     * The result arrives later on the callback, so activity must still be usable when it does.
     */
    public void handleLogin(ThirdPartyInfo thirdPartyInfo, Activity activity) {
        new ThirdPartyLoginReq(thirdPartyInfo).upload(new HttpCallback<UserCurrResp>() {
            @Override
            public void onResult(UserCurrResp user) {
                // TextUtils.isEmpty treats null and "" alike, so a user with no phone value goes
                // to phone binding.
                if (TextUtils.isEmpty(user.phone)) {
                    activity.startActivity(new Intent(activity, TBindPhoneActivity.class));
                } else {
                    MainActivity.launch(activity);
                }
            }

            @Override
            public void onFailure(String message) {
                // The message is the server's msg for a reply that is not ok, or
                // ErrorMessageFormatter's text for a failed call.
                view.showToast(message);
            }
        });
    }
}
