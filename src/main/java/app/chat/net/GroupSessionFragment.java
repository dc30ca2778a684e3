/*
 * Once the view exists, starts three independent requests keyed by the "groupid" argument: the
 * pinned messages fill a list at the top, the group info sets the title, and the manager data goes
 * to the inherited adapter. The responses may arrive in any order, and each touches only its own
 * part of the screen.
 */
package app.chat.net;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.chat.feature.session.group.adapter.MsgTopAdapter;
import com.oblaria.httpclient.model.request.GroupInfoReq;
import com.oblaria.httpclient.model.request.GroupMgrMsgReq;
import com.oblaria.httpclient.model.request.TopMsgListReq;
import com.oblaria.httpclient.model.response.GroupInfoResp;
import com.oblaria.httpclient.model.response.GroupMgrMsgResp;
import com.oblaria.imclient.model.body.wx.WxTopMsgGetResp;
import com.yixun.m1695072303.R;

/**
 * The message list fragment of a group chat; the actions send from it as a group. Above the
 * messages it lists the group's pinned messages; the group's info names the screen, and its
 * owner and managers get their badges in quotes.
 */
public class GroupSessionFragment extends SessionFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // super runs first so the base fragment's setup is done before this one adds to it.
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws IllegalStateException when the fragment has no arguments; a
        // missing key gives a null groupId, which is sent as is.
        String groupId = requireArguments().getString("groupid");
        MsgTopAdapter topAdapter = new MsgTopAdapter();
        RecyclerView topList = view.findViewById(R.id.topMsgList);
        topList.setLayoutManager(new LinearLayoutManager(getContext()));
        topList.setAdapter(topAdapter);
        new TopMsgListReq(groupId).get(new HttpCallback<WxTopMsgGetResp>() {
            @Override
            public void onResult(WxTopMsgGetResp data) {
                topAdapter.setNewData(data.data);
                // The list is hidden when nothing is pinned, so it takes no space above the
                // messages.
                topList.setVisibility(data.data.isEmpty() ? View.GONE : View.VISIBLE);
            }
        });
        new GroupInfoReq("1", groupId).get(new HttpCallback<GroupInfoResp>() {
            @Override
            public void onResult(GroupInfoResp data) {
                // The group info is stored on the adapter without a redraw; rows pick it up the
                // next time they bind.
                adapter.mGroupInfo = data;
                ((TextView) view.findViewById(R.id.sessionTitleTv)).setText(data.group.name);
            }
        });
        new GroupMgrMsgReq(groupId).get(new HttpCallback<GroupMgrMsgResp>() {
            @Override
            public void onResult(GroupMgrMsgResp data) {
                adapter.mGroupMgrMsgResp = data;
                // A full redraw, since the manager data can change any row.
                adapter.notifyDataSetChanged();
            }
        });
    }
}
