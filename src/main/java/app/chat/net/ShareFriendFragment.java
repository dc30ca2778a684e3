/*
 * Shows contact search results inside ShareFriendActivity and hands the chosen friend or group to
 * it. search stores the keyword and sends a MailListReq with it; the response goes to a
 * ResultAdapter on the binding's recycler view, and errors appear as a toast. The adapter is
 * created in onActivityCreated, after onCreateView has inflated the binding. loadFriends returns
 * without a request while either the adapter or the keyword is null.
 */
package app.chat.net;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.base.chat.feature.share.friend.ShareFriendActivity;
import com.base.chat.feature.share.friend.feature.result.ResultAdapter;
import com.oblaria.httpclient.model.request.MailListReq;
import com.oblaria.httpclient.model.response.MailListResp;

public class ShareFriendFragment extends BaseFragment  {

    private FragmentShareFriendBinding binding;
    private ResultAdapter adapter;
    private String keyword;

    /**
     * Null when the fragment is detached or its host is a different activity type.
     */
    @Nullable
    private ShareFriendActivity getShareActivity() {
        if (getActivity() instanceof ShareFriendActivity) {
            return (ShareFriendActivity) getActivity();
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
        // The fragment itself serves as the request's cancel tag.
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
        binding = FragmentShareFriendBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * A null text stops the request; an empty string is still sent.
     */
    public void search(String text) {
        keyword = text;
        loadFriends();
    }

    private void initAdapter() {
        // Each selection first runs the adapter's own handling, then reaches the host only if the
        // host is a ShareFriendActivity.
        adapter = new ResultAdapter(binding.recyclerView) {
            @Override
            public void onFriendSelected(MailListResp.Friend f) {
                super.onFriendSelected(f);
                ShareFriendActivity activity = safeActivity();
                if (activity != null) {
                    activity.selectTarget(toFriendItem(f));
                }
            }

            @Override
            public void onGroupSelected(MailListResp.Group g) {
                super.onGroupSelected(g);
                ShareFriendActivity activity = safeActivity();
                if (activity != null) {
                    activity.selectTarget(toGroupItem(g));
                }
            }

            // A friend puts its uid as text in the third slot and null for the group id, e.g. uid
            // 42 becomes "42". A group puts its groupid in the fourth slot and null for the uid.
            private FriendItem toFriendItem(MailListResp.Friend f) {
                return new FriendItem(f.avatar, f.nick, String.valueOf(f.uid), null);
            }

            private FriendItem toGroupItem(MailListResp.Group g) {
                return new FriendItem(g.avatar, g.name, null, g.groupid);
            }
        };
    }

    /**
     * Static form of the lookup; the instance overload below delegates here with this.
     */
    @Nullable
    private static ShareFriendActivity safeActivity(ShareFriendFragment fragment) {
        return fragment.getShareActivity();
    }

    private ShareFriendActivity safeActivity() {
        return safeActivity(this);
    }


}
