package app.chat.net;

import android.text.InputType;
import android.view.View;

import com.base.account.feature.register.RegisterActivity;

/**
 * The bind-email page of the register screen, with the way back to the register page.
 */
public class BindEmailFragment extends AccountFormFragment {
    @Override
    protected void onCreateForm() {
        title.setText("绑定邮箱");
        input.setHint("请输入邮箱");
        input.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        button.setVisibility(View.GONE);
        link.setVisibility(View.VISIBLE);
        link.setText("返回手机号注册");
        link.setOnClickListener(v -> ((RegisterActivity) getActivity()).showRegister());
    }
}
