/*
 * A compound view with an agreement checkbox and two links to legal documents. It inflates its
 * layout into itself and keeps the checked state in an ObservableField that mirrors the checkbox's
 * selected flag. Each link opens an in-app browser at a fixed path under the request base URL,
 * once the click passes ClickUtils.isValidClick.
 */
package com.base.account.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;

import com.base.account.R;
import com.oblaria.androidutils.feature.browser.TmdBrowserActivity;

import app.chat.net.ClickUtils;
import app.chat.net.ProtocolViewBinding;
import app.chat.net.RequestExecutor;

public class ProtocolView extends RelativeLayout {
    public ProtocolViewBinding binding;
    /**
     * Starts false; initView copies it to the checkbox, so the box begins unselected.
     */
    public final ObservableField<Boolean> checked = new ObservableField<>(false);

    public ProtocolView(Context context) {
        super(context);
        initView(context);
    }

    public ProtocolView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ProtocolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private Activity getActivity() {
        // Cast requires the view's context to be an Activity itself; any other context throws
        // ClassCastException when a link is clicked.
        return (Activity) getContext();
    }


    public final void initView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.account_protocol_view,this,true);
        binding.setHandler(this);
        binding.checkBox.setSelected(checked.get());
    }

    public void onCheckClick(View view) {
        // The new value is derived from the checkbox, not from checked: a selected box sets
        // checked to false and then deselects the box, keeping both equal. Setting checked from
        // outside does not update the box.
        checked.set(!binding.checkBox.isSelected());
        binding.checkBox.setSelected(checked.get());
    }

    public void onUserAgreementClick(View view) {
        if (!ClickUtils.isValidClick(view)) {
            return;
        }
        // Appends the document path to whatever base URL RequestExecutor returns at click time.
        TmdBrowserActivity.start(getActivity(),RequestExecutor.getBaseUrl() + "/appinsert/useragreement.html");
    }

    public void onPrivacyClick(View view) {
        if (!ClickUtils.isValidClick(view)) {
            return;
        }
        TmdBrowserActivity.start(getActivity(),RequestExecutor.getBaseUrl() + "/appinsert/privacy.html");
    }

    public ProtocolViewBinding getBinding() {
        return binding;
    }
}
