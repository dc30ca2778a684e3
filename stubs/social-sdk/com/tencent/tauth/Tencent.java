package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the QQ sign-in SDK (not served here), a plain sign-in service: it reports the QQ
 * profile stored as JSON under "qq" in the "social_sdk" preferences, or an error when none is set.
 */
public class Tencent {

    public interface IUiListener {
        void onComplete(JSONObject profile);

        void onError(String message);
    }

    /**
     * Reads a saved profile; Tencent's real SDK signs in through the QQ app instead.
     */
    public static void login(Activity activity, IUiListener listener) {
        String profile = activity.getSharedPreferences("social_sdk", Context.MODE_PRIVATE).getString("qq", null);
        if (profile == null) {
            listener.onError("QQ授权失败");
            return;
        }
        try {
            listener.onComplete(new JSONObject(profile));
        } catch (JSONException e) {
            listener.onError("QQ授权失败");
        }
    }
}
