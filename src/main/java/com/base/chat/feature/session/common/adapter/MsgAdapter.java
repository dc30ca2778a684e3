/*
 * Feeds chat messages to rows that all inflate one shared item layout, and hands each row to a
 * cell holder chosen by message type. getItemViewType maps each message type to one of four
 * numbers. convert builds the matching holder once per row view, keeps it in the view's tag, and
 * rebinds it on every reuse. Holders reach the screen through the adapter's activity, callback and
 * card presenter, and read the public chat and group fields the screen sets.
 */
package com.base.chat.feature.session.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.base.chat.feature.session.common.adapter.model.TmdMsgType;
import com.base.chat.feature.session.common.adapter.msg.TmdMsg;
import com.base.chat.feature.session.common.adapter.viewholder.MsgAudioViewHolder;
import com.base.chat.feature.session.common.adapter.viewholder.MsgFileViewHolder;
import com.base.chat.feature.session.common.adapter.viewholder.MsgImageMixVideoTxtViewHolder;
import com.base.chat.feature.session.common.adapter.viewholder.MsgTextViewHolder;
import com.base.chat.feature.session.common.adapter.viewholder.base.MsgBaseViewHolder;
import com.base.chat.feature.user.UserInfoActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.oblaria.httpclient.model.response.GroupInfoResp;
import com.oblaria.httpclient.model.response.GroupMgrMsgResp;
import com.oblaria.qrcode.feature.group.GroupQrCodeActivity;
import com.yixun.m1695072303.R;

import app.chat.net.ChatEntity;
import app.chat.net.ChatSessionCallback;

/**
 * The message list of a chat screen. Each row keeps the cell holder for its type: the mixed cell
 * for image/video/text messages and single images and videos, the file and voice cells, the text
 * cell for the others. The screen fills in the chat
 * (sessionTable), and for a group its info and its owner and managers.
 */
public class MsgAdapter extends BaseQuickAdapter<TmdMsg, BaseViewHolder> {
    public ChatEntity sessionTable;
    public GroupMgrMsgResp mGroupMgrMsgResp;
    public GroupInfoResp mGroupInfo;
    private final Activity activity;
    private final ChatSessionCallback callback;
    /**
     * One presenter per adapter, shared by every holder.
     */
    private final CardPresenter cardPresenter = new CardPresenter();

    public MsgAdapter(Activity activity, ChatSessionCallback callback) {
        super(R.layout.tmd_msg_item);
        this.activity = activity;
        this.callback = callback;
    }

    public Activity getActivity() {
        return activity;
    }

    public ChatSessionCallback getCallback() {
        return callback;
    }

    public CardPresenter getCardPresenter() {
        return cardPresenter;
    }

    @Override
    public int getItemViewType(int position) {
        TmdMsgType type = mData.get(position).getMsgType();
        // 1 for mixed, image and video; 2 for file; 3 for audio; 0 for every other type. For
        // example, a tip or card message gets 0.
        return type == TmdMsgType.imageMixVideoTxt || type == TmdMsgType.image || type == TmdMsgType.video ? 1
                : type == TmdMsgType.file ? 2 : type == TmdMsgType.audio ? 3 : 0;
    }

    @Override
    protected void convert(BaseViewHolder helper, TmdMsg item) {
        // The tag is null on a fresh row view; a recycled view still carries the holder made for
        // it.
        MsgBaseViewHolder holder = (MsgBaseViewHolder) helper.itemView.getTag();
        if (holder == null) {
            // The recycler reuses views only within one view type, so a tagged holder always
            // matches the row's type.
            int type = helper.getItemViewType();
            holder = type == 1 ? new MsgImageMixVideoTxtViewHolder(this) : type == 2 ? new MsgFileViewHolder(this)
                    : type == 3 ? new MsgAudioViewHolder(this) : new MsgTextViewHolder(this);
            // inflate runs once per view, before its first bind.
            holder.inflate(helper.itemView);
            helper.itemView.setTag(holder);
        }
        holder.bind(helper, item);
    }

    /**
     * Opens the user or group a card message shows.
     */
    public static class CardPresenter {

        public void openUserCard(Context context, String uid) {
            context.startActivity(new Intent(context, UserInfoActivity.class).putExtra("uid", uid));
        }

        public void openGroupCard(Context context, String groupid, String shareFromUid) {
            context.startActivity(new Intent(context, GroupQrCodeActivity.class).putExtra("groupid", groupid));
        }
    }
}
