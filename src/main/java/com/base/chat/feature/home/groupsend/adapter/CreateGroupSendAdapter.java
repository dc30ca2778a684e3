/*
 * Adapter for a list that mixes section headers with group rows, where tapping a group row selects
 * or deselects it for a group send. Selection is held in three public lists that are updated
 * together: group ids as strings, group names and the group objects themselves. selectedIds alone
 * decides which checkboxes are drawn as checked and when the maxSelectCount cap is reached, both
 * for single taps and for selectAll. Every change ends with a redraw and a call to the empty
 * onSelectionChanged hook, which subclasses override to react.
 */
package com.base.chat.feature.home.groupsend.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.base.chat.feature.group.create.fragment.adapter.model.MultiType;
import com.oblaria.androidutils.widget.imageview.TmdImageView;
import com.oblaria.httpclient.model.response.MailListResp;
import com.oblaria.httpclient.model.vo.GroupRoleEnum;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yixun.m1695072303.R;

import java.util.LinkedList;

import app.chat.net.DrawableUtils;
import app.chat.net.GroupSendItem;
import app.chat.net.SectionItem;
import app.chat.net.DisplayText;
import app.chat.net.ToastUtils;

public class CreateGroupSendAdapter extends BaseMultiItemQuickAdapter<GroupSendItem, BaseViewHolder> implements
        BaseQuickAdapter.OnItemClickListener {

    /**
     * Ids are stored as String.valueOf(groupid), so every lookup must convert the numeric id the
     * same way.
     */
    public LinkedList<String> selectedIds = new LinkedList<>();
    public LinkedList<String> selectedNames = new LinkedList<>();
    public LinkedList<MailListResp.Group> selectedGroups = new LinkedList<>(); // 选中的群组列表
    /**
     * The cap is compared against selectedIds.size() only, in both onItemClick and selectAll.
     */
    public int maxSelectCount = 200; // 最大选择数量

    public CreateGroupSendAdapter() {
        // Starts with no data; rows arrive later through setNewData, for example from the
        // subclass's setGroups.
        super(null);

        // Each item's type value must match one of these two registrations, or the row has no
        // layout to inflate.
        addItemType(MultiType.SECTION.value, R.layout.tmd_create_group_item_section);
        addItemType(MultiType.CONTACT.value, R.layout.sen_group_list_item);

        // 清空选择列表
        selectedIds.clear();
        selectedNames.clear();

        // The adapter handles its own row clicks, so toggling happens in onItemClick below.
        setOnItemClickListener(this);
    }

    /**
     * 清空所有选中数据
     */
    public void clearSelection() {
        selectedIds.clear();
        selectedNames.clear();
        selectedGroups.clear();
        notifyDataSetChanged();
        // The hook receives the now-empty selectedIds list.
        onSelectionChanged(selectedIds);
    }

    @Override
    public void convert(final BaseViewHolder holder, final GroupSendItem item) {
        // CONTACT rows read item.group and SECTION rows read item.section; other types are left
        // unbound.
        switch (item.type) {
            case CONTACT:
                bindContact(holder, item.group, item.isLast);
                break;

            case SECTION:
                bindSection(holder, item.section);
                break;

            default:
                break;
        }
    }

    public final void bindContact(BaseViewHolder holder, MailListResp.Group d, boolean isLast) {
        TmdImageView avatarImageView = holder.getView(R.id.hiv_avatar);
        TextView nameTextView = holder.getView(com.base.social.R.id.tv_name);
        TextView tvMemberNum = holder.getView(R.id.tv_memberNum);
        CheckBox check = holder.getView(R.id.checkBox);
        View divider = holder.getView(com.base.social.R.id.v_divider);

        // 加载头像
        avatarImageView.load(d.avatar);

        // 设置群组名称
        nameTextView.setText(DisplayText.safeText(d.name));

        // 设置群主/管理员标识
        GroupRoleEnum role = d.getGroupRoleEnum();
        Drawable rightDrawable = null;
        // Only owners and managers get a role icon and a visible tvMemberNum; every other role
        // hides that view.
        if (role == GroupRoleEnum.OWNER) {
            rightDrawable = DrawableUtils.getDrawable(R.drawable.tmd_ic_group_owner);
            tvMemberNum.setVisibility(View.VISIBLE);
        } else if (role == GroupRoleEnum.MGR) {
            rightDrawable = DrawableUtils.getDrawable(R.drawable.tmd_ic_group_mgr);
            tvMemberNum.setVisibility(View.VISIBLE);
        } else {
            tvMemberNum.setVisibility(View.GONE);
        }
        if (rightDrawable != null) {
            // setCompoundDrawables draws nothing unless the drawable already has bounds, so they
            // are set to its minimum size.
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        }
        // Passing null for ordinary members clears any icon left on a recycled view.
        tvMemberNum.setCompoundDrawables(rightDrawable, null, null, null);

        // 设置复选框
        check.setClickable(false);
        // The checkbox is not clickable, so taps reach the row click handler; its state is rebuilt
        // from selectedIds on every bind.
        check.setChecked(selectedIds.contains(String.valueOf(d.groupid)));

        // 设置分割线
        divider.setVisibility(isLast ? View.GONE : View.VISIBLE);
    }

    public final void bindSection(BaseViewHolder helper, SectionItem sectionItem) {
        helper.setText(com.base.social.R.id.tv_title, DisplayText.safeText(sectionItem.title));
    }

    public void selectAll() {
        if (getData() != null) {
            if (getData().size() == selectedIds.size()) {
                return;
            } else {
                // 如果当前选择数量已经达到上限，则先清空已选项
                if (this.selectedIds.size() >= maxSelectCount) {
                    // When the cap is already reached, selection starts over: with a cap of 200
                    // and 200 selected, all three lists are emptied and the loop reselects from
                    // the top of the data.
                    this.selectedIds.clear();
                    this.selectedNames.clear();
                    this.selectedGroups.clear();
                }
                for (GroupSendItem item : getData()) {
                    MailListResp.Group d = item.group;
                    // Section rows carry no group and are skipped.
                    if (d != null) {
                        String id = String.valueOf(d.groupid);
                        if (!selectedIds.contains(id)) {
                            selectedIds.add(id);
                        }
                        if (!selectedNames.contains(d.name)) {
                            selectedNames.add(d.name);
                        }
                        // 添加到选中群组列表
                        boolean exists = false;
                        // Groups are matched by groupid, not by object identity.
                        for (MailListResp.Group group : selectedGroups) {
                            if (group.groupid == d.groupid) {
                                exists = true;
                                break;
                            }
                        }
                        if (!exists) {
                            selectedGroups.add(d);
                        }

                        // 达到最大数量时停止
                        if (selectedIds.size() >= maxSelectCount) {
                            ToastUtils.show("最多选择" + maxSelectCount + "个");
                            break;
                        }
                    }
                }
                notifyDataSetChanged();
                onSelectionChanged(selectedIds);
            }
        }
    }

    /**
     * Empty hook, called by the subclass's setGroups before the rows are rebuilt.
     */
    public void onFilterChanged(String filterWord) {
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        GroupSendItem item = getData().get(position);
        if (item.type == MultiType.CONTACT) {
            MailListResp.Group d = item.group;
            String id = String.valueOf(d.groupid);
            // remove returns true when the id was selected, which counts as a deselect; otherwise
            // the id is added unless the cap is reached, e.g. at 200 of 200 a tap only shows the
            // toast and changes nothing.
            if (!selectedIds.remove(id)) {
                // 检查是否超过最大选择数量
                if (selectedIds.size() >= maxSelectCount) {
                    ToastUtils.show("最多选择" + maxSelectCount + "个");
                    return;
                }
                selectedIds.add(id);
            }
            // Names follow the id's new state, added on select and removed on deselect.
            if (selectedIds.contains(id)) {
                selectedNames.add(d.name);
            } else {
                selectedNames.remove(d.name);
            }

            // 更新选中群组列表
            boolean found = false;
            for (MailListResp.Group group : selectedGroups) {
                if (group.groupid == d.groupid) {
                    // Breaking right after the removal ends the iteration before the list is
                    // touched again, so the for-each loop does not throw
                    // ConcurrentModificationException.
                    selectedGroups.remove(group);
                    found = true;
                    break;
                }
            }
            if (!found) {
                selectedGroups.add(d);
            }

            // Only the tapped row is rebound, which refreshes its checkbox.
            notifyItemChanged(position);
            onSelectionChanged(selectedIds);
        }
    }

    public void onSelectionChanged(LinkedList<String> selected) {
    }
}
