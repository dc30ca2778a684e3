/*
 * Shows contact search results inside ShareMsgActivity and passes the picked friend or group back
 * to it as a MsgItem. search saves the keyword and sends a MailListReq with it; results fill a
 * ResultAdapter on the binding's recycler view, and errors become a toast. The adapter is created
 * in onActivityCreated, after onCreateView has set the binding. loadFriends sends nothing while
 * either the adapter or the keyword is null.
 */
package app.chat.net;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.chat.feature.share.msg.ShareMsgActivity;
import com.base.chat.feature.share.msg.feature.result.ResultAdapter;
import com.oblaria.httpclient.model.request.MailListReq;
import com.oblaria.httpclient.model.response.MailListResp;

public class ShareMsgFragment extends BaseFragment  {

    private FragmentShareMsgBinding binding;
    private ResultAdapter adapter;
    private String keyword;

    /**
     * Returns null when the fragment is detached or hosted by another kind of activity.
     */
    @Nullable
    private ShareMsgActivity getShareActivity() {
        if (getActivity() instanceof ShareMsgActivity) {
            return (ShareMsgActivity) getActivity();
        }
        return null;
    }

    private void loadFriends() {
        if (adapter == null) {
            return;
        }
        if (keyword == null){
            return;
        }
        MailListReq req = new MailListReq(null,keyword);
        // The request is tagged with this fragment for cancellation.
        req.setCancelTag(this);
        req.get(new HttpCallback<MailListResp>() {
            @Override
            public void onSuccess(MailListResp mailListResp) {
                adapter.setResult(mailListResp, keyword);
            }

            @Override
            public void onError(String message) {
                ToastUtils.showToast(message);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initAdapter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentShareMsgBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Passing null blocks the request, but an empty string is still sent as the keyword.
     */
    public void search(String text) {
        keyword = text;
        loadFriends();
    }

    private void initAdapter() {
        // Selections run the adapter's base handling first and are forwarded only when the host is
        // a ShareMsgActivity.
        adapter = new ResultAdapter(binding.recyclerView) {
            @Override
            public void onFriendSelected(MailListResp.Friend f) {
                super.onFriendSelected(f);
                ShareMsgActivity activity = safeActivity();
                if (activity != null) {
                    activity.selectTarget(toFriendItem(f));
                }
            }

            @Override
            public void onGroupSelected(MailListResp.Group g) {
                super.onGroupSelected(g);
                ShareMsgActivity activity = safeActivity();
                if (activity != null) {
                    activity.selectTarget(toGroupItem(g));
                }
            }

            // Friends fill the uid slot with their uid as text, e.g. 42 becomes "42", and leave
            // the group id null; groups do the reverse with groupid.
            private MsgItem toFriendItem(MailListResp.Friend f) {
                return new MsgItem(f.avatar, f.nick, String.valueOf(f.uid), null);
            }

            private MsgItem toGroupItem(MailListResp.Group g) {
                return new MsgItem(g.avatar, g.name, null, g.groupid);
            }
        };
    }

    /**
     * Static lookup that the no-argument overload calls with this.
     */
    @Nullable
    private static ShareMsgActivity safeActivity(ShareMsgFragment fragment) {
        return fragment.getShareActivity();
    }

    private ShareMsgActivity safeActivity() {
        return safeActivity(this);
    }


}
