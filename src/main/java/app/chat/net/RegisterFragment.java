package app.chat.net;

import android.text.InputType;
import android.view.View;

import com.base.account.feature.register.RegisterActivity;

/**
 * The register page: the phone number, the protocol box and the way to the bind-email page.
 */
public class RegisterFragment extends AccountFormFragment {
    @Override
    protected void onCreateForm() {
        title.setText("手机号注册");
        input.setHint("请输入手机号");
        input.setInputType(InputType.TYPE_CLASS_PHONE);
        button.setVisibility(View.GONE);
        protocol.setVisibility(View.VISIBLE);
        link.setVisibility(View.VISIBLE);
        link.setText("绑定邮箱");
        link.setOnClickListener(v -> ((RegisterActivity) getActivity()).showBindEmail());
    }
}
