/*
 * Shows one group's QR card. onCreate wires the views and a QrCodePresenter and asks it to load
 * the group by id; the presenter then reports back through the GroupInfoView callbacks, which fill
 * the avatar, the name (or a loading or empty text in its place) and the code image. Activity
 * results and destruction are passed on to the presenter.
 */
package com.oblaria.qrcode.feature.group;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.httpclient.model.response.GroupInfoResp;
import com.oblaria.qrcode.R;

import app.chat.net.AppActivity;
import app.chat.net.GroupInfoView;
import app.chat.net.QrCodePresenter;

/**
 * The QR code of the group of the extra "groupid": the group's avatar and name over its code.
 * Share, enabled once the code is drawn, shares the card as an image.
 */
public class GroupQrCodeActivity extends AppActivity implements GroupInfoView {

    private QrCodePresenter presenter;
    private TmdImageView ivAvatar;
    private TextView tvName;
    private ImageView ivQrCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qrcode_group_activity);
        ivAvatar = findViewById(R.id.iv_avatar);
        tvName = findViewById(R.id.tv_name);
        ivQrCode = findViewById(R.id.iv_qrcode);
        presenter = new QrCodePresenter(this);
        // The card view is looked up on each click and the whole card is handed to the presenter,
        // not just the code image.
        findViewById(R.id.btn_share).setOnClickListener(v -> presenter.showShareDialog(this, findViewById(R.id.card)));
        // An absent extra gives null, which goes to the presenter unchanged.
        presenter.loadGroupInfo(getIntent().getStringExtra("groupid"));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded unfiltered; matching request codes is left to the presenter.
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the superclass teardown runs.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showGroupInfo(GroupInfoResp resp) {
        // A response without a group puts the empty text in the name field and leaves the avatar
        // as it was.
        if (resp.group == null) {
            showEmpty();
            return;
        }
        ivAvatar.load(resp.group.avatar);
        tvName.setText(resp.group.name);
    }

    @Override
    public void showAvatar(Bitmap bitmap) {
        ivAvatar.setImageBitmap(bitmap);
    }

    @Override
    public void showEmpty() {
        tvName.setText(R.string.qrcode_empty);
    }

    @Override
    public void showLoading() {
        tvName.setText(R.string.qrcode_loading);
    }

    @Override
    public void showQrCode(Bitmap bitmap) {
        ivQrCode.setImageBitmap(bitmap);
        // The code image is set before Share is enabled, so the card already holds the code when a
        // share can start.
        findViewById(R.id.btn_share).setEnabled(true);
    }
}
