/*
 * Sets up the shared account form for unregistering: it hides the input, shows a warning tip and
 * asks for confirmation on click. Only the confirm button sends an UnregisterReq; success opens
 * the register screen and closes this activity.
 */
package app.chat.net;

import android.view.View;

import com.base.account.feature.register.RegisterActivity;
import com.oblaria.httpclient.model.request.UnregisterReq;

/**
 * The unregister page: what unregistering the account means, and the button that deletes the
 * account once confirmed, then opens the register screen.
 */
public class UnregisterFragment extends AccountFormFragment {

    public static UnregisterFragment newInstance() {
        return new UnregisterFragment();
    }

    @Override
    protected void onCreateForm() {
        title.setText("注销账号");
        tip.setVisibility(View.VISIBLE);
        tip.setText("注销后，账号的好友、群聊和聊天记录将被清除且无法恢复。");
        // No text is needed for this step, so the input is hidden.
        input.setVisibility(View.GONE);
        button.setText("注销");
        button.setOnClickListener(v -> confirm());
    }

    private void confirm() {
        ConfirmDialog.ConfirmDialogBuilder builder = new ConfirmDialog.ConfirmDialogBuilder("确定注销账号吗？");
        builder.setConfirmText("注销");
        builder.setCancelText("取消");
        builder.setCallback(new ConfirmDialog.ConfirmDialogCallback() {
            @Override
            public void onClick(View view, ConfirmDialog dialog) {
                // The dialog is dismissed before the request starts, so it is not left open while
                // waiting.
                dialog.dismiss();
                unregister();
            }

            @Override
            public void onCancel(View view, ConfirmDialog dialog) {
                dialog.dismiss();
            }
        });
        builder.build().show(requireActivity());
    }

    private void unregister() {
        // On success it shows a toast, opens RegisterActivity, then finishes the host so back does
        // not return to the deleted account's screens.
        new UnregisterReq().upload(new HttpCallback<Void>() {
            @Override
            public void onResult(Void data) {
                ToastUtils.show("账号已注销");
                RegisterActivity.start(getActivity());
                getActivity().finish();
            }

            @Override
            public void onFailure(String message) {
                // Failure shows the failure message and keeps the page open for another try.
                ToastUtils.show(message);
            }
        });
    }
}
