/*
 * newInstance stores the phone number and code as arguments. onCreateForm turns the shared input
 * into a password field and makes the button call reset. reset refuses an empty password, then
 * uploads a RetrievePwdReq made for the phone number. That request is an anonymous subclass whose
 * params carry the code and the new password.
 */
package app.chat.net;

import android.text.InputType;

import com.oblaria.httpclient.model.TmdMap;
import com.oblaria.httpclient.model.request.RetrievePwdReq;

/**
 * The last step of retrieving the password: the new password, sent with the phone number and
 * code; the screen closes once the server has reset it.
 */
public class ResetPwdFragment extends AccountFormFragment {

    public static ResetPwdFragment newInstance(String phoneNumber, String code) {
        ResetPwdFragment fragment = new ResetPwdFragment();
        fragment.setArguments(args("phone", phoneNumber, "code", code));
        return fragment;
    }

    @Override
    protected void onCreateForm() {
        title.setText("设置新密码");
        input.setHint("请输入新密码");
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        button.setText("完成");
        button.setOnClickListener(v -> reset(inputText()));
    }

    private void reset(String pwd) {
        if (pwd.isEmpty()) {
            ToastUtils.show("请输入新密码");
            return;
        }
        new RetrievePwdReq(requireArguments().getString("phone")) {
            @Override
            public TmdMap<String, String> params() {
                // super.params() keeps the base request's parameters, and append adds code and pwd
                // to them. The arguments are read when params is called, not when the request is
                // made.
                return super.params().append("code", requireArguments().getString("code")).append("pwd", pwd);
            }
        }.upload(new HttpCallback<Void>() {
            @Override
            public void onResult(Void data) {
                ToastUtils.show("密码已重置");
                // On success the whole activity finishes, closing every step of password retrieval
                // at once.
                getActivity().finish();
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.show(message);
            }
        });
    }
}
