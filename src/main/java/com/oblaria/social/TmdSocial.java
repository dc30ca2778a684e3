/*
 * A singleton holding one SocialHelper. Each of its two login methods starts one platform's
 * sign-in and, when that completes, turns the returned profile JSON into a ThirdPartyInfo for the
 * callback; on error it only shows the message as a toast.
 */
package com.oblaria.social;

import android.app.Activity;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.WXAPI;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;

import app.chat.net.QqInfo;
import app.chat.net.SocialLoginCallback;
import app.chat.net.ThirdPartyInfo;
import app.chat.net.WechatInfo;

/**
 * The app's third-party sign-in: the first platform is QQ, the second WeChat.
 */
public final class TmdSocial {
    /**
     * Created when the class loads; callers reach the helper through INSTANCE.socialHelper.
     */
    public static final TmdSocial INSTANCE = new TmdSocial();

    public final SocialHelper socialHelper = new SocialHelper();

    public static class SocialHelper {

        public void loginFirstPlatform(Activity activity, SocialLoginCallback callback) {
            Tencent.login(activity, new Tencent.IUiListener() {
                @Override
                public void onComplete(JSONObject profile) {
                    // optString gives an empty string for absent keys, so missing profile fields
                    // become empty text rather than null; the whole profile is also kept as QqInfo
                    // text.
                    callback.onThirdPartyInfo(ThirdPartyInfo.createQq(profile.optString("unionid"), profile.optString("openid"),
                            profile.optString("nickname"), profile.optString("gender"), profile.optString("figureurl_qq_2"),
                            new QqInfo(profile.toString())));
                }

                @Override
                public void onError(String message) {
                    // On error onThirdPartyInfo is not called; the message is only shown as a
                    // toast.
                    callback.showToast(message);
                }
            });
        }

        public void loginSecondPlatform(Activity activity, SocialLoginCallback callback) {
            WXAPI.login(activity, new WXAPI.AuthListener() {
                @Override
                public void onComplete(JSONObject profile) {
                    // The second platform's profile holds gender under sex and the avatar under
                    // headimgurl, not gender and figureurl_qq_2 as for the first, so each path
                    // reads its own keys.
                    callback.onThirdPartyInfo(ThirdPartyInfo.createWechat(profile.optString("unionid"), profile.optString("openid"),
                            profile.optString("nickname"), profile.optString("sex"), profile.optString("headimgurl"),
                            new WechatInfo(profile.toString())));
                }

                @Override
                public void onError(String message) {
                    callback.showToast(message);
                }
            });
        }

        /**
         * The sign-in services here answer at once, so no activity result carries a sign-in.
         */
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
        }
    }
}
