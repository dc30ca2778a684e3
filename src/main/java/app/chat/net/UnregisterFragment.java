package app.chat.net;

import android.view.View;

/**
 * The unregister page: what unregistering the account means.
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
        input.setVisibility(View.GONE);
        button.setVisibility(View.GONE);
    }
}
