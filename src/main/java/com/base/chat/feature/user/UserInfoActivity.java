/*
 * Shows the profile of the uid extra through a UserInfoPresenter that is built in onCreate before
 * anything uses it. onResume asks it to load on every show, and the data comes back through
 * showUserInfo and showUserCurr. onDestroy releases it. showUserCurr compares the current user's
 * id with the uid so that friend actions stay hidden on your own profile.
 */
package com.base.chat.feature.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.oblaria.httpclient.model.response.UserCurrResp;
import com.oblaria.httpclient.model.response.UserInfoResp;
import com.yixun.m1695072303.R;

import app.chat.net.BaseActivity;
import app.chat.net.IUserInfoView;
import app.chat.net.TmdUserInfoActivityBinding;
import app.chat.net.UserInfoPresenter;

/**
 * The user of the extra "uid": avatar, nick and remark name, reloaded each time the screen is
 * shown; for a user other than the current one, the remark editor and deleting the friend.
 */
public class UserInfoActivity extends BaseActivity<TmdUserInfoActivityBinding> implements IUserInfoView {

    private UserInfoPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.tmd_user_info_activity;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before initViews and before any click, since both the listeners and the lifecycle
        // methods call it.
        presenter = new UserInfoPresenter(this);
        presenter.initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, not only on the first open.
        presenter.loadUserInfo();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public String getUid() {
        return getIntent().getStringExtra("uid");
    }

    @Override
    public void initViews() {
        binding.btnDelete.setOnClickListener(presenter::deleteFriend);
        binding.tvSetRemark.setOnClickListener(v -> presenter.openRemarkEditor(this, getUid()));
    }

    @Override
    public void showUserInfo(UserInfoResp data) {
        binding.ivAvatar.load(data.avatar);
        binding.tvNick.setText(data.nick);
        binding.tvRemark.setText(getString(R.string.user_remark, data.remarkname));
        // An empty remark hides the line instead of showing the format string with no name.
        binding.tvRemark.setVisibility(TextUtils.isEmpty(data.remarkname) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showUserCurr(UserCurrResp data) {
        // data.id becomes a string so it can match the uid extra. The actions stay visible for any
        // other user, and also when the extra is missing, because equals(null) is false.
        int friendActions = String.valueOf(data.id).equals(getUid()) ? View.GONE : View.VISIBLE;
        binding.tvSetRemark.setVisibility(friendActions);
        binding.btnDelete.setVisibility(friendActions);
    }
}
