/*
 * Fetches the wallet info once, when the activity is created, and writes its cny value into the
 * balance text; the other rows come from the layout bound to this activity.
 */
package com.oblaria.wallet.feature.wallet;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.oblaria.httpclient.model.request.PayGetWalletInfoReq;
import com.oblaria.httpclient.model.response.PayGetWalletInfoResp;
import com.oblaria.wallet.R;

import app.chat.net.BaseActivity;
import app.chat.net.HttpCallback;
import app.chat.net.ToastUtils;
import app.chat.net.WalletActivityBinding;

/**
 * The wallet: the balance from the wallet info, and the rows for recharge, withdraw, records and
 * bank cards.
 */
public class WalletActivity extends BaseActivity<WalletActivityBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.wallet_activity;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setActivity(this);
        // There is no refresh here, so the balance stays as loaded until the activity is created
        // again.
        new PayGetWalletInfoReq().get(new HttpCallback<PayGetWalletInfoResp>() {
            @Override
            public void onResult(PayGetWalletInfoResp data) {
                binding.balanceText.setText(data.cny);
            }

            @Override
            public void onFailure(String message) {
                // A failed request leaves the balance text as the layout set it.
                ToastUtils.showToast(message);
            }
        });
    }
}
