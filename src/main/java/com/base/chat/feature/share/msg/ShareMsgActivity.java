/*
 * Hosts a ShareMsgFragment in R.id.container, and searches it with the etSearch text on every edit
 * and on every onStart. selectTarget closes the screen with RESULT_OK and the chosen MsgItem under
 * EXTRA_TARGET. The fragment exists from onCreate on, before any search runs.
 */
package com.base.chat.feature.share.msg;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.Nullable;

import com.yixun.m1695072303.R;

import app.chat.net.ActivityShareMsgBinding;
import app.chat.net.BaseActivity;
import app.chat.net.MsgItem;
import app.chat.net.ShareMsgFragment;

/**
 * Picks where to share a message: the search box's text searches the contact list, and the
 * chosen friend or group (a MsgItem) goes back to the caller as the result's EXTRA_TARGET.
 */
public class ShareMsgActivity extends BaseActivity<ActivityShareMsgBinding> {

    public static final String EXTRA_TARGET = "target";

    /**
     * Made once in onCreate; the watcher and onStart both search this same instance.
     */
    private ShareMsgFragment fragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_msg;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = new ShareMsgFragment();
        fragment.setContainerId(R.id.container);
        addFragment(fragment);
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also runs when the box is cleared, so the results always match what is typed.
                fragment.search(s.toString());
            }
        });
    }

    /**
     * The fragment's list exists from here on, so the box's text (all contacts when empty) is
     * searched each time the screen is shown.
     */
    @Override
    protected void onStart() {
        super.onStart();
        fragment.search(binding.etSearch.getText().toString());
    }

    public void selectTarget(MsgItem item) {
        // The chosen MsgItem travels in the result intent under EXTRA_TARGET, and finish hands
        // control back to the caller.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_TARGET, item));
        finish();
    }
}
