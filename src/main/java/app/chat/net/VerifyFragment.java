/*
 * Fills the account form with a numeric code field. A non-empty code is handed, with the phone
 * number from the arguments, to the hosting RetrievePwdActivity's reset step.
 */
package app.chat.net;

import android.text.InputType;

import com.base.account.feature.retrieve_pwd.RetrievePwdActivity;

/**
 * The second step of retrieving the password: the verification code.
 */
public class VerifyFragment extends AccountFormFragment {

    public static VerifyFragment newInstance(String phoneNumber) {
        VerifyFragment fragment = new VerifyFragment();
        // The phone number is kept under "phone" in the arguments, so it survives fragment
        // recreation.
        fragment.setArguments(args("phone", phoneNumber));
        return fragment;
    }

    @Override
    protected void onCreateForm() {
        title.setText("输入验证码");
        input.setHint("请输入验证码");
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        button.setText("下一步");
        button.setOnClickListener(v -> {
            // An empty code shows a toast and stops here, so the reset step is never reached
            // without a code.
            if (inputText().isEmpty()) {
                ToastUtils.show("请输入验证码");
                return;
            }
            ((RetrievePwdActivity) getActivity()).showResetStep(requireArguments().getString("phone"), inputText());
        });
    }
}
