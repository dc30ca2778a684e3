/*
 * onViewCreated sets an adapter over entries and requests the list at once. The reply replaces
 * entries and refreshes the view. Each row is a single TextView bound to an entry's title, and
 * tapping a row calls openEntry, which writes the read markers to DiscoveryPrefs before starting
 * the browser.
 */
package app.chat.net;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.chat.feature.browser.webview.TmdWebActivity;
import com.oblaria.httpclient.model.request.TabDisCoverListReq;
import com.oblaria.httpclient.model.response.TabDisCoverListResp;
import com.yixun.m1695072303.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The discovery tab: the server's discovery entries; tapping one records it as read and opens it
 * in the browser.
 */
public class DiscoveryFragment extends BaseFragment<MainTabFragmentContainerBinding> {

    /**
     * Read by the adapter; replaced wholesale by each reply.
     */
    private final List<TabDisCoverListResp> entries = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.main_tab_fragment_container;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(new EntryAdapter());
        new TabDisCoverListReq().get(new HttpCallback<List<TabDisCoverListResp>>() {
            @Override
            public void onSuccess(List<TabDisCoverListResp> data) {
                // Clear and addAll replace the list, so repeated replies never duplicate entries.
                entries.clear();
                entries.addAll(data);
                // The reply can arrive after the view is gone; entries are updated anyway, and
                // only the refresh is skipped.
                if (binding != null) {
                    binding.recyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * The stored url is the one the server sent, while the browser gets the full URL from
     * UrlUtils.getFullUrl.
     */
    void openEntry(View view, TabDisCoverListResp entry) {
        DiscoveryPrefs.setReadId(entry.id);
        DiscoveryPrefs.setReadUrl(entry.url);
        DiscoveryPrefs.setReadLogo(entry.logo);
        TmdWebActivity.start(view.getContext(), view, UrlUtils.getFullUrl(entry.url));
    }

    private class EntryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The root of this layout is a TextView, which is why the bind step casts itemView to
            // it.
            View row = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TabDisCoverListResp entry = entries.get(position);
            ((TextView) holder.itemView).setText(entry.title);
            // Captures this entry, so the tap opens what the row shows at bind time.
            holder.itemView.setOnClickListener(v -> openEntry(v, entry));
        }

        @Override
        public int getItemCount() {
            return entries.size();
        }
    }
}
