package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the WeChat sign-in SDK (not served here), a plain sign-in service: it reports the
 * WeChat profile stored as JSON under "wechat" in the "social_sdk" preferences, or an error when
 * none is set.
 */
public class WXAPI {

    public interface AuthListener {
        void onComplete(JSONObject profile);

        void onError(String message);
    }

    /**
     * Reads a saved profile; the real WeChat SDK signs in through the WeChat app instead.
     */
    public static void login(Activity activity, AuthListener listener) {
        String profile = activity.getSharedPreferences("social_sdk", Context.MODE_PRIVATE).getString("wechat", null);
        if (profile == null) {
            listener.onError("微信授权失败");
            return;
        }
        try {
            listener.onComplete(new JSONObject(profile));
        } catch (JSONException e) {
            listener.onError("微信授权失败");
        }
    }
}
