/*
 * Sets up AccountFormFragment's shared form for registering with a phone number. The button passes
 * the login name and password to register. register checks them and uploads the request that
 * request builds. refusal and request are overridable, so a subclass can change the check and the
 * request while keeping the flow.
 */
package app.chat.net;

import android.text.InputType;
import android.view.View;

import com.base.account.feature.register.RegisterActivity;
import com.base.chat.feature.main.MainActivity;
import com.blankj.utilcode.util.RegexUtils;
import com.oblaria.httpclient.model.request.RegisterReq;
import com.oblaria.httpclient.model.response.UserCurrResp;

/**
 * The register page: the phone number, the password, the protocol box and the way to the
 * bind-email page. The new account is signed in and the main screen opens.
 */
public class RegisterFragment extends AccountFormFragment {
    @Override
    protected void onCreateForm() {
        title.setText("手机号注册");
        input.setHint("请输入手机号");
        input.setInputType(InputType.TYPE_CLASS_PHONE);
        link.setText("绑定邮箱");
        // The cast expects RegisterActivity as the host; any other activity throws
        // ClassCastException here.
        link.setOnClickListener(v -> ((RegisterActivity) getActivity()).showBindEmail());
        showRegisterForm();
    }

    protected final void showRegisterForm() {
        password.setVisibility(View.VISIBLE);
        button.setText("注册");
        button.setOnClickListener(v -> register(inputText(), password.getText().toString()));
        protocol.setVisibility(View.VISIBLE);
        link.setVisibility(View.VISIBLE);
    }

    /**
     * The text to show for a login name that can't be sent, or null.
     */
    protected String refusal(String phone) {
        // An empty input gives the prompt, input that fails isMobileSimple gives the format
        // message, and valid input gives null.
        return phone.isEmpty() ? "请输入手机号" : RegexUtils.isMobileSimple(phone) ? null : "手机号格式不正确";
    }

    protected RegisterReq request(String phone, String pwd) {
        return new RegisterReq("phone", phone, pwd);
    }

    private void register(String loginname, String pwd) {
        String refusal = refusal(loginname);
        // The checks run in order: login name, then password, then the protocol box. Only the
        // first failure is shown. For example, a valid phone with an empty password and the box
        // unchecked shows only "请输入密码".
        if (refusal == null && pwd.isEmpty()) {
            refusal = "请输入密码";
        } else if (refusal == null && !protocol.checked.get()) {
            refusal = "请阅读并同意《用户协议》和《隐私政策》";
        }
        if (refusal != null) {
            ToastUtils.show(refusal);
            return;
        }
        request(loginname, pwd).upload(new HttpCallback<UserCurrResp>() {
            @Override
            public void onResult(UserCurrResp user) {
                ToastUtils.show("注册成功");
                MainActivity.launch(getActivity());
                // Finishing the register activity after launching the main screen takes the
                // register screens off the back stack.
                getActivity().finish();
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.show(message);
            }
        });
    }
}
