/*
 * Reuses AccountFormFragment's form for the phone step. The button refuses an empty number and
 * otherwise passes it to RetrievePwdActivity.showVerifyStep.
 */
package app.chat.net;

import android.text.InputType;

import com.base.account.feature.retrieve_pwd.RetrievePwdActivity;

/**
 * The first step of retrieving the password: the phone number.
 */
public class RetrievePwdFragment extends AccountFormFragment {
    @Override
    protected void onCreateForm() {
        title.setText("找回密码");
        input.setHint("请输入手机号");
        input.setInputType(InputType.TYPE_CLASS_PHONE);
        button.setText("下一步");
        button.setOnClickListener(v -> {
            if (inputText().isEmpty()) {
                ToastUtils.show("请输入手机号");
                return;
            }
            ((RetrievePwdActivity) getActivity()).showVerifyStep(inputText());
        });
    }
}
