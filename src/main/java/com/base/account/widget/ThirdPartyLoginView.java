/*
 * A compound view that offers sign-in through two social platforms. Clicking a platform button
 * asks the shared TmdSocial helper to start that platform's login, with this view as the callback.
 * The resulting ThirdPartyInfo goes to a LoginHandler together with the hosting activity. Results
 * from platform screens reach the helper through the static handleActivityResult, which host
 * activities call from their own onActivityResult. The view starts invisible, and both platform
 * buttons get the same styling.
 */
package com.base.account.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.base.account.R;
import com.oblaria.social.TmdSocial;

import app.chat.net.ClickUtils;
import app.chat.net.LoginHandler;
import app.chat.net.SocialLoginCallback;
import app.chat.net.SocialLoginView;
import app.chat.net.ThirdPartyInfo;
import app.chat.net.ThirdPartyLoginBinding;
import app.chat.net.ToastUtils;
import app.chat.net.ViewStyler;

public class ThirdPartyLoginView extends RelativeLayout implements SocialLoginView, SocialLoginCallback {
    public ThirdPartyLoginBinding binding;
    public LoginHandler loginHandler;
    /**
     * Static because it only forwards to the process-wide helper, so a host can route results
     * without holding a reference to this view.
     */
    public static void handleActivityResult(int requestCode,int resultCode,@Nullable Intent data) {
        TmdSocial.INSTANCE.socialHelper.onActivityResult(requestCode,resultCode,data);
    }

    public ThirdPartyLoginView(Context context) {
        super(context);
        initView(context);
    }

    public ThirdPartyLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ThirdPartyLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private Activity getActivity() {
        // Cast requires the view's context to be an Activity; both login calls and
        // onThirdPartyInfo depend on it.
        return (Activity) getContext();
    }


    public void onFirstPlatformClick(View view) {
        // Clicks rejected by ClickUtils are ignored, so a repeated tap does not start a second
        // login.
        if (!ClickUtils.isValidClick(view)) {
            return;
        }
        TmdSocial.INSTANCE.socialHelper.loginFirstPlatform(getActivity(),this);
    }

    public void onSecondPlatformClick(View view) {
        if (!ClickUtils.isValidClick(view)) {
            return;
        }
        TmdSocial.INSTANCE.socialHelper.loginSecondPlatform(getActivity(),this);
    }

    @Override
    public void onThirdPartyInfo(ThirdPartyInfo thirdPartyInfo) {
        // loginHandler is created in initView, which every constructor calls, so it is set by the
        // time a callback arrives.
        loginHandler.handleLogin(thirdPartyInfo,getActivity());
    }

    public ThirdPartyLoginBinding getBinding() {
        return binding;
    }

    @Override
    public void showToast(String content) {
        ToastUtils.show(content);
    }

    public final void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.account_third_party_login_view,this,true);
        binding.setHandler(this);
        // One builder is applied to both platform buttons, so they share identical defaults and
        // stroke.
        ViewStyler.Builder platformStyleBuilder = new ViewStyler.Builder();
        platformStyleBuilder.useDefaults();
        platformStyleBuilder.setStroke(0, Color.parseColor("#A3C6F9"));
        ViewStyler.apply(binding.firstPlatform,platformStyleBuilder);
        ViewStyler.apply(binding.secondPlatform,platformStyleBuilder);
        // The handler is built with this view, giving it access to the view's SocialLoginView
        // methods such as showToast.
        loginHandler = new LoginHandler(this);
        // Hidden until made visible by its owner
        setVisibility(INVISIBLE);
    }
}
