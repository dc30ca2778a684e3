package app.chat.net;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.yixun.m1695072303.R;

/**
 * The chat tab: the list of chats, or its empty state.
 */
public class ChatFragment extends BaseFragment<TmdChatFragmentBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.tmd_chat_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void scrollToTop() {
        binding.recyclerView.scrollToPosition(0);
    }
}
