/*
 * Shows the account-deletion screen with a toolbar and places one UnregisterFragment into the
 * container on create. Unlike the other entry points here, start adds no NEW_TASK flag, so it
 * expects an Activity context.
 */
package com.base.account.feature.unregister;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.base.account.R;

import app.chat.net.BaseToolbarActivity;
import app.chat.net.FragmentUtils;
import app.chat.net.UnregisterBinding;
import app.chat.net.UnregisterFragment;

public class UnregisterActivity extends BaseToolbarActivity<UnregisterBinding> {
    public static void start(Context context) {
        Intent gotoUnregister = new Intent(context,UnregisterActivity.class);
        context.startActivity(gotoUnregister);
    }

    @Override
    public Integer getTitleResId() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_unregister_activity;
    }

    @Override
    public View getToolbar() {
        // Hands the bound toolbar view to the toolbar base class.
        return binding.toolbar;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No field keeps the fragment, so the activity never calls it directly after adding it.
        FragmentUtils.add(getSupportFragmentManager(),UnregisterFragment.newInstance(),binding.container.getId());
    }
}
