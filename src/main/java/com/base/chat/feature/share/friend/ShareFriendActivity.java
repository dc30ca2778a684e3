/*
 * Hosts a ShareFriendFragment in R.id.container and drives its search from the etSearch box: every
 * edit and every onStart pass the box's text to fragment.search. selectTarget ends the screen with
 * RESULT_OK and the chosen FriendItem under EXTRA_TARGET. The fragment is made in onCreate, before
 * either search path can run.
 */
package com.base.chat.feature.share.friend;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.Nullable;

import com.yixun.m1695072303.R;

import app.chat.net.ActivityShareFriendBinding;
import app.chat.net.BaseActivity;
import app.chat.net.FriendItem;
import app.chat.net.ShareFriendFragment;

/**
 * Picks whom to share a friend with: the search box's text searches the contact list, and the
 * chosen friend or group goes back to the caller as the result's EXTRA_TARGET.
 */
public class ShareFriendActivity extends BaseActivity<ActivityShareFriendBinding> {

    public static final String EXTRA_TARGET = "target";

    /**
     * Created once in onCreate and used by both the text watcher and onStart, so both search the
     * same fragment.
     */
    private ShareFriendFragment fragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_friend;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragment = new ShareFriendFragment();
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
                // Runs after every edit, including one that empties the box, so the list always
                // follows the current text.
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

    public void selectTarget(FriendItem item) {
        // The caller reads the chosen item from the result intent under EXTRA_TARGET; finish
        // returns control to it right away.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_TARGET, item));
        finish();
    }
}
