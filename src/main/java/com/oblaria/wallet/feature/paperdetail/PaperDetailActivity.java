/*
 * Loads one red packet's info over HTTP, once, in onCreate, and puts the result into two
 * observable fields and the avatar view, all of which the bound layout displays.
 */
package com.oblaria.wallet.feature.paperdetail;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;

import com.oblaria.httpclient.model.request.PayRedInfoReq;
import com.oblaria.httpclient.model.response.PayRedInfoResp;
import com.oblaria.wallet.R;

import app.chat.net.BaseActivity;
import app.chat.net.ActivityPaperDetailBinding;
import app.chat.net.HttpCallback;
import app.chat.net.ToastUtils;

/**
 * The red packet detail: the sender's avatar, a title with the sender's name and the packet's
 * greeting, from the red packet info of the serial number given as the extra "serialnumber".
 */
public class PaperDetailActivity extends BaseActivity<ActivityPaperDetailBinding> {

    /**
     * Public so the layout bound to this activity can read them; setting a value updates the bound
     * views.
     */
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> subtitle = new ObservableField<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_paper_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding the activity gives the layout access to title and subtitle.
        binding.setActivity(this);
        new PayRedInfoReq(getIntent().getStringExtra("serialnumber")).get(new HttpCallback<PayRedInfoResp>() {
            @Override
            public void onResult(PayRedInfoResp data) {
                // The sender's nick is formatted into the wallet_paper_title string resource.
                title.set(getString(R.string.wallet_paper_title, data.nick));
                subtitle.set(data.remark);
                binding.ivAvatar.load(data.avatar);
            }

            @Override
            public void onFailure(String message) {
                // On failure the fields stay empty and only a toast is shown.
                ToastUtils.showToast(message);
            }
        });
    }
}
