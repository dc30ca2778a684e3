/*
 * Runs the password-recovery flow as a series of steps, each a new fragment that replaces the
 * previous one in the activity's container. onCreate binds the handler and shows the first step.
 * showVerifyStep and showResetStep hand the phone number, and the code for the reset step, to the
 * next fragment through its factory. No step fragment is kept in a field, so every call builds a
 * fresh instance.
 */
package com.base.account.feature.retrieve_pwd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.base.account.R;

import app.chat.net.BaseActivity;
import app.chat.net.BaseFragment;
import app.chat.net.RetrievePwdBinding;
import app.chat.net.RetrievePwdFragment;
import app.chat.net.ResetPwdFragment;
import app.chat.net.VerifyFragment;

public class RetrievePwdActivity extends BaseActivity<RetrievePwdBinding> {
    public static void start(Context context) {
        Intent gotoRetrievePwd = new Intent(context, RetrievePwdActivity.class);
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK before it can start an activity.
        if (!(context instanceof Activity)) {
            gotoRetrievePwd.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(gotoRetrievePwd);
    }

    @Override
    public Integer getTitleResId() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_retrieve_pwd_activity;
    }

    public void showInitialStep() {
        // Replacing instead of adding means only one step occupies the container at a time.
        replaceFragment(new RetrievePwdFragment());
    }

    public void showResetStep(String phoneNumber,String code) {
        replaceFragment(ResetPwdFragment.newInstance(phoneNumber,code));
    }

    public void showVerifyStep(String phoneNumber) {
        replaceFragment(VerifyFragment.newInstance(phoneNumber));
    }

    public final void initView() {
        showInitialStep();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setHandler(this);
        initView();
    }

    // Every fragment is placed into this activity's container view
    @Override
    public <T extends BaseFragment> void replaceFragment(T fragment) {
        // The container id is set before delegating, so the base replacement works with the id
        // already assigned.
        fragment.setContainerId(binding.container.getId());
        super.replaceFragment(fragment);
    }
}
