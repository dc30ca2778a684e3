/*
 * Hosts a single phone-binding fragment, created and shown from onCreate. Back presses are routed
 * through that fragment: the activity handles back normally only if the fragment says it can go
 * back, or if it has not been created yet.
 */
package com.base.account.feature.t_bind_phone;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.base.account.R;

import app.chat.net.BaseActivity;
import app.chat.net.BaseFragment;
import app.chat.net.BindPhoneFragment;
import app.chat.net.TBindPhoneBinding;

public class TBindPhoneActivity extends BaseActivity<TBindPhoneBinding> {
    /**
     * Assigned in initView; null before onCreate reaches it.
     */
    public BindPhoneFragment bindPhoneFragment;

    @Override
    public Integer getTitleResId() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_t_bind_phone_activity;
    }

    public void showBindPhone() {
        showFragment(bindPhoneFragment);
    }

    public final void initView() {
        bindPhoneFragment = new BindPhoneFragment();
        addFragment(bindPhoneFragment);
        showBindPhone();
    }

    // Every fragment is placed into this activity's container view
    @Override
    public <T extends BaseFragment> T addFragment(T fragment) {
        fragment.setContainerId(binding.container.getId());
        return super.addFragment(fragment);
    }

    @Override
    public void onBackPressed() {
        // When canGoBack returns false, the press is swallowed and nothing further happens; a null
        // fragment falls through to the default behaviour.
        if (bindPhoneFragment != null ? bindPhoneFragment.canGoBack() : true) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setHandler(this);
        initView();
    }
}
