/*
 * Shows friends as checkable rows and keeps the selection in two parallel lists, one of uid
 * strings and one of friend objects, which every change updates together. A row tap toggles its
 * friend, and selectAll adds unselected friends in list order; both stop at maxSelectCount with a
 * toast. Each change redraws rows and then calls onSelectionChanged with the uid list. Rows take
 * their check state from selectedIds alone.
 */
package com.base.chat.feature.group.create.fragment.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.base.chat.feature.group.create.fragment.adapter.model.MultiType;
import com.base.chat.widget.ContactsCatalogView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.httpclient.model.response.MailListResp;
import com.yixun.m1695072303.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.chat.net.GroupSendItem;
import app.chat.net.DisplayText;
import app.chat.net.ToastUtils;

/**
 * The friend rows of the group send picker, the twin of ExCreateGroupSendAdapter: selection by
 * uid, up to maxSelectCount.
 */
public class ExCreateGroupAdapter extends BaseMultiItemQuickAdapter<GroupSendItem, BaseViewHolder> implements
        BaseQuickAdapter.OnItemClickListener {

    /**
     * Uids as strings, in the order picked; contains and remove compare by these strings.
     */
    public LinkedList<String> selectedIds = new LinkedList<>();
    /**
     * Kept in the same order as selectedIds; removal matches by uid, not by object identity.
     */
    public LinkedList<MailListResp.Friend> selectedFriends = new LinkedList<>();
    public int maxSelectCount = 200;
    public int totalCount = 0;
    public ContactsCatalogView catalogView;

    public ExCreateGroupAdapter() {
        super(null);
        addItemType(MultiType.CONTACT.value, R.layout.sen_group_list_item);
        setOnItemClickListener(this);
    }

    public void bindCatalog(ContactsCatalogView catalogView, RecyclerView recyclerView) {
        this.catalogView = catalogView;
    }

    public void setFriends(List<MailListResp.Friend> list, String filterWord, boolean isDigitFirst) {
        totalCount = list.size();
        List<GroupSendItem> items = new ArrayList<>();
        for (MailListResp.Friend friend : list) {
            items.add(new GroupSendItem(friend));
        }
        // The catalog is handed an empty letter array for this list.
        if (catalogView != null) {
            catalogView.setLetters(new String[0]);
        }
        // setNewData replaces the rows but leaves both selection lists as they were, so uids
        // picked before stay checked if they appear again.
        setNewData(items);
    }

    @Override
    protected void convert(BaseViewHolder holder, GroupSendItem item) {
        MailListResp.Friend friend = item.friend;
        ((TmdImageView) holder.getView(R.id.hiv_avatar)).load(friend.avatar);
        // The remark name wins when set; TextUtils.isEmpty treats null and the empty string alike
        // as unset.
        holder.setText(com.base.social.R.id.tv_name, DisplayText.safeText(TextUtils.isEmpty(friend.remarkname) ? friend.nick : friend.remarkname));
        holder.setGone(R.id.tv_memberNum, false);
        CheckBox check = holder.getView(R.id.checkBox);
        // The box takes no clicks, so a tap reaches the row's item click, which owns the toggle.
        check.setClickable(false);
        check.setChecked(selectedIds.contains(String.valueOf(friend.uid)));
    }

    public void clearSelection() {
        selectedIds.clear();
        selectedFriends.clear();
        notifyDataSetChanged();
        onSelectionChanged(selectedIds);
    }

    /**
     * Selects every friend in list order until the cap, which is told with a toast.
     */
    public void selectAll() {
        for (GroupSendItem item : getData()) {
            String id = String.valueOf(item.friend.uid);
            if (selectedIds.contains(id)) {
                continue;
            }
            // Checked before each add, so with a cap of 200 and 195 already chosen, five more are
            // added and the sixth triggers the toast.
            if (selectedIds.size() >= maxSelectCount) {
                ToastUtils.show("最多选择" + maxSelectCount + "个");
                break;
            }
            selectedIds.add(id);
            selectedFriends.add(item.friend);
        }
        notifyDataSetChanged();
        onSelectionChanged(selectedIds);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MailListResp.Friend friend = getData().get(position).friend;
        String id = String.valueOf(friend.uid);
        // remove reports whether the uid was selected, so one call both tests and deselects.
        if (selectedIds.remove(id)) {
            for (MailListResp.Friend selected : selectedFriends) {
                if (selected.uid == friend.uid) {
                    // The break right after the removal ends the loop before the iterator is used
                    // again.
                    selectedFriends.remove(selected);
                    break;
                }
            }
        } else if (selectedIds.size() >= maxSelectCount) {
            ToastUtils.show("最多选择" + maxSelectCount + "个");
            return;
        } else {
            selectedIds.add(id);
            selectedFriends.add(friend);
        }
        // Only the tapped row is redrawn here; selectAll and clearSelection redraw every row.
        notifyItemChanged(position);
        onSelectionChanged(selectedIds);
    }

    /**
     * Hook for subclasses, called after every selection change.
     */
    public void onSelectionChanged(LinkedList<String> selected) {
    }
}
