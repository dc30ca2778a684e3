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
    public static final TmdSocial INSTANCE = new TmdSocial();

    public final SocialHelper socialHelper = new SocialHelper();

    public static class SocialHelper {

        public void loginFirstPlatform(Activity activity, SocialLoginCallback callback) {
            Tencent.login(activity, new Tencent.IUiListener() {
                @Override
                public void onComplete(JSONObject p) {
                    callback.onThirdPartyInfo(ThirdPartyInfo.createQq(p.optString("unionid"), p.optString("openid"),
                            p.optString("nickname"), p.optString("gender"), p.optString("figureurl_qq_2"), new QqInfo(p.toString())));
                }

                @Override
                public void onError(String message) {
                    callback.showToast(message);
                }
            });
        }

        public void loginSecondPlatform(Activity activity, SocialLoginCallback callback) {
            WXAPI.login(activity, new WXAPI.AuthListener() {
                @Override
                public void onComplete(JSONObject p) {
                    callback.onThirdPartyInfo(ThirdPartyInfo.createWechat(p.optString("unionid"), p.optString("openid"),
                            p.optString("nickname"), p.optString("sex"), p.optString("headimgurl"), new WechatInfo(p.toString())));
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
