/*
 * Register page that takes an email address instead of a phone number, as a RegisterFragment:
 * onCreateForm sets the texts, the email input type and the link back to the phone register page;
 * refusal checks the address and request builds the register request for it.
 */
package app.chat.net;

import android.text.InputType;

import com.base.account.feature.register.RegisterActivity;
import com.blankj.utilcode.util.RegexUtils;
import com.oblaria.httpclient.model.request.RegisterReq;

/**
 * The bind-email page of the register screen: registers as the register page does, with an email
 * address in place of the phone number; with the way back to the register page.
 */
public class BindEmailFragment extends RegisterFragment {
    @Override
    protected void onCreateForm() {
        title.setText("绑定邮箱");
        input.setHint("请输入邮箱");
        input.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        link.setText("返回手机号注册");
        // Assumes the hosting activity is RegisterActivity; the cast fails under any other.
        link.setOnClickListener(v -> ((RegisterActivity) getActivity()).showRegister());
        showRegisterForm();
    }

    @Override
    protected String refusal(String email) {
        // Null means the address is accepted: an empty input gives the enter-email prompt, an
        // input that is not an email address gives the format message, and anything else gives
        // null.
        return email.isEmpty() ? "请输入邮箱" : RegexUtils.isEmail(email) ? null : "邮箱格式不正确";
    }

    @Override
    protected RegisterReq request(String email, String pwd) {
        // Builds the request with the type "email", the address and the password.
        return new RegisterReq("email", email, pwd);
    }
}
