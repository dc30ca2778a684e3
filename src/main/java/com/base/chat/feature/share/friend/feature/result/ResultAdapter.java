/*
 * Backs a contact search list. The constructor attaches the adapter to the given RecyclerView with
 * a vertical layout, and setResult replaces the rows with friends followed by groups and stores
 * the keyword. onBindViewHolder tells the two kinds apart by type and passes avatar, label and tap
 * action to Holder.bind. The select hooks are empty here, so subclasses override them.
 */
package com.base.chat.feature.share.friend.feature.result;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.httpclient.model.response.MailListResp;
import com.yixun.m1695072303.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The friends, then the groups, of a contact search on the given list, the keyword coloured in
 * each name (a friend shows its remark name when it has one). A tapped row goes to
 * onFriendSelected or onGroupSelected.
 */
public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.Holder> {

    /**
     * Holds Friend and Group objects together; onBindViewHolder treats anything that is not a
     * Friend as a Group.
     */
    private final List<Object> items = new ArrayList<>();
    /**
     * Shared by all holders and read at bind time, so it must be set before notifyDataSetChanged,
     * as setResult does.
     */
    private String keyword;

    public ResultAdapter(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(this);
    }

    public void setResult(MailListResp resp, String keyword) {
        this.keyword = keyword;
        items.clear();
        // Either list may be null and is then skipped; with both null the list stays empty.
        if (resp.friends != null) {
            items.addAll(resp.friends);
        }
        if (resp.groups != null) {
            items.addAll(resp.groups);
        }
        // A full refresh, because the whole list and the keyword can both change.
        notifyDataSetChanged();
    }

    public void onFriendSelected(MailListResp.Friend f) {
    }

    public void onGroupSelected(MailListResp.Group g) {
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.share_result_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Object item = items.get(position);
        if (item instanceof MailListResp.Friend) {
            MailListResp.Friend f = (MailListResp.Friend) item;
            // An empty or null remark name falls back to the nick.
            holder.bind(f.avatar, TextUtils.isEmpty(f.remarkname) ? f.nick : f.remarkname, v -> onFriendSelected(f));
        } else {
            MailListResp.Group g = (MailListResp.Group) item;
            holder.bind(g.avatar, g.name, v -> onGroupSelected(g));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        private final TmdImageView avatar;
        private final TextView name;

        Holder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_avatar);
            name = itemView.findViewById(R.id.tv_name);
        }

        void bind(String avatarUrl, String text, View.OnClickListener listener) {
            avatar.load(avatarUrl);
            // A null name becomes empty text, so the search and the span below never see null.
            SpannableString spannable = new SpannableString(text == null ? "" : text);
            // Only the first match is coloured, and case counts. For example, keyword "an" in
            // "Joanna" gives 2 and colours characters 2 to 3, while "JO" matches nothing.
            int at = TextUtils.isEmpty(keyword) ? -1 : spannable.toString().indexOf(keyword);
            if (at >= 0) {
                int color = ContextCompat.getColor(itemView.getContext(), R.color.brand);
                spannable.setSpan(new ForegroundColorSpan(color), at, at + keyword.length(), 0);
            }
            name.setText(spannable);
            itemView.setOnClickListener(listener);
        }
    }
}
