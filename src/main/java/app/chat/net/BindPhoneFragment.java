/*
 * Sets up the inherited title, input and button as a phone form. A tap sends the number through
 * BindPhoneReq, and the sending flag is what canGoBack reports. The flag is set before the upload
 * and cleared when the callback's onFinish runs.
 */
package app.chat.net;

import android.text.InputType;

import com.base.chat.feature.main.MainActivity;
import com.oblaria.httpclient.model.request.BindPhoneReq;

/**
 * Binds a phone number to the account signed in with a third-party platform, then opens the
 * main screen. Back is refused while the binding is being sent.
 */
public class BindPhoneFragment extends AccountFormFragment {
    /**
     * True from the moment a bind request goes out until its onFinish callback runs.
     */
    private boolean sending;

    @Override
    protected void onCreateForm() {
        title.setText("绑定手机号");
        input.setHint("请输入手机号");
        input.setInputType(InputType.TYPE_CLASS_PHONE);
        button.setText("绑定");
        button.setOnClickListener(v -> bind(inputText()));
    }

    public boolean canGoBack() {
        return !sending;
    }

    private void bind(String phone) {
        // Only an empty string is refused here; this class does no other format check.
        if (phone.isEmpty()) {
            ToastUtils.show("请输入手机号");
            return;
        }
        // Set before upload, so a back press made while the request is in flight is already
        // refused.
        sending = true;
        new BindPhoneReq(phone).upload(new HttpCallback<Void>() {
            @Override
            public void onResult(Void data) {
                ToastUtils.show("绑定成功");
                MainActivity.launch(getActivity());
                // Finishing the host activity after launching MainActivity removes the bind
                // screen, so back from the main screen does not return to it.
                getActivity().finish();
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.show(message);
            }

            @Override
            public void onFinish() {
                sending = false;
            }
        });
    }
}
