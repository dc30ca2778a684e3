/*
 * Hosts a two-page sign-up flow, a registration page and an email-binding page, which are each
 * added once to the activity's container and then switched by hiding one and showing the other.
 * onCreate binds the handler, makes the third-party login area visible and then builds both
 * fragments, starting on the registration page. showPage records which page is visible so that
 * onActivityResult can forward results to that page, after every result has first gone to the
 * social login helper.
 */
package com.base.account.feature.register;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.base.account.R;
import com.base.account.widget.ThirdPartyLoginView;

import app.chat.net.BaseActivity;
import app.chat.net.BaseFragment;
import app.chat.net.BindEmailFragment;
import app.chat.net.RegisterBinding;
import app.chat.net.RegisterFragment;

public class RegisterActivity extends BaseActivity<RegisterBinding> {
    public RegisterFragment registerFragment;
    public BindEmailFragment bindEmailFragment;
    /**
     * Null until initFragments calls showRegister; onActivityResult returns early while it is
     * null.
     */
    public ShowPage showPage;

    public static void start(Context context) {
        Intent gotoRegister = new Intent(context, RegisterActivity.class);
        // Android needs FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context such as an application context.
        if (!(context instanceof Activity)) {
            gotoRegister.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(gotoRegister);
    }

    @Override
    public Integer getTitleResId() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_register_activity;
    }

    public void showBindEmail() {
        hideFragment(registerFragment);
        showFragment(bindEmailFragment);
        showPage = ShowPage.BIND_EMAIL;
    }

    public void showRegister() {
        hideFragment(bindEmailFragment);
        showFragment(registerFragment);
        showPage = ShowPage.REGISTER;
    }

    /**
     * Makes new instances and adds both on each call, so it runs once, from onCreate, after
     * binding is usable, because addFragment reads binding.container.
     */
    public final void initFragments() {
        registerFragment = new RegisterFragment();
        bindEmailFragment = new BindEmailFragment();
        addFragment(registerFragment);
        addFragment(bindEmailFragment);
        showRegister();
    }

    // Every fragment is placed into this activity's container view
    @Override
    public <T extends BaseFragment> T addFragment(T fragment) {
        fragment.setContainerId(binding.container.getId());
        return super.addFragment(fragment);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every result, whichever page is showing, so a social login started from either
        // page still completes.
        ThirdPartyLoginView.handleActivityResult(requestCode, resultCode, data);
        if (showPage == null) {
            return;
        }
        switch (showPage) {
            case REGISTER:
                registerFragment.onActivityResult(requestCode, resultCode, data);
                break;
            case BIND_EMAIL:
                bindEmailFragment.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setHandler(this);
        binding.thirdPartyLogin.setVisibility(View.VISIBLE);
        // Comes last, so the handler and the login area are set up before the first page is shown.
        initFragments();
    }

    public enum ShowPage {REGISTER, BIND_EMAIL}
}
