/*
 * Shows the group send history in two tabs and pages it in through a presenter, which calls back
 * into showFirstPage, showNextPage and onDeleteSuccess. The type string follows the selected tab
 * and goes with every request. Two flags gate paging: loading blocks new requests until a result
 * arrives, and lastPage, set from each next-page result, stops requests at the end.
 */
package com.base.chat.feature.home.groupsend

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.net.BaseActivity
import app.chat.net.ConfirmDialog
import app.chat.net.GroupSendActivityBinding
import app.chat.net.GroupSendListPresenter
import app.chat.net.GroupSendView
import app.chat.net.HttpCallback
import app.chat.net.LoadingDialogManager
import app.chat.net.RequestExecutor
import app.chat.net.ToastUtils
import com.base.chat.feature.home.groupsend.adapter.GroupSendAdapter
import com.base.chat.feature.home.groupsend.create.GroupSendCreateActivity
import com.google.android.material.tabs.TabLayout
import com.oblaria.httpclient.model.request.GroupSendAgainReq
import com.oblaria.httpclient.model.response.GroupSendListResp
import com.yixun.m1695072303.R

/**
 * The group send history: friend sends and group sends by tab, newest first, a page at a time as
 * the list reaches its end; rows can be deleted or sent again, and a new group send starts here.
 */
class GroupSendActivity : BaseActivity<GroupSendActivityBinding>(), GroupSendView {
    private val adapter = GroupSendAdapter()
    private var presenter: GroupSendListPresenter? = null
    /**
     * Tab position plus one: "1" for the first tab and "2" for the second. It starts at "1" to
     * match the first tab added.
     */
    private var type = "1"
    private var loading = false
    /**
     * Starts true so no next page is asked for before the first page arrives; showFirstPage clears
     * it.
     */
    private var lastPage = true

    override fun getLayoutId() = R.layout.group_send_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = GroupSendListPresenter(this)
        binding.groupSendTitle.groupSendBack.setOnClickListener { finish() }
        val tabs = binding.groupSendTitle.groupSendTab
        tabs.addTab(tabs.newTab().setText("好友"))
        tabs.addTab(tabs.newTab().setText("群聊"))
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Switching tabs reloads from the first page; reselecting the current tab does
                // nothing.
                type = (tab.position + 1).toString()
                loading = true
                presenter?.refresh(type)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false once the list cannot move further down, so the
                // next page is asked for at the bottom, and only when no request is in flight.
                if (!loading && !lastPage && !recyclerView.canScrollVertically(1)) {
                    loading = true
                    presenter?.loadNextPage(type)
                }
            }
        })
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.data[position]
            // Any child click other than the delete icon is taken as send again.
            if (view.id == R.id.groupSendDeleteIv) confirmDelete(item) else sendAgain(item)
        }
        binding.groupSendNewTv.setOnClickListener { GroupSendCreateActivity.start(this) }
        // The listener was added after the tabs, so the automatic selection of the first tab
        // reached no listener, and the first load is started here.
        loading = true
        presenter?.refresh(type)
    }

    override fun onResume() {
        super.onResume()
        presenter?.refreshIfPending(type)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.release()
    }

    private fun confirmDelete(item: GroupSendListResp.GroupSendMsg) {
        val builder = ConfirmDialog.ConfirmDialogBuilder("确定删除这条群发记录吗？")
        builder.setConfirmText("删除")
        builder.setCancelText("取消")
        builder.setCallback(object : ConfirmDialog.ConfirmDialogCallback {
            override fun onClick(view: View, dialog: ConfirmDialog) {
                dialog.dismiss()
                // The row is removed later in onDeleteSuccess, found by id, because its position
                // can change before the result arrives.
                presenter?.deleteGroupSend(item.id, type)
            }

            override fun onCancel(view: View, dialog: ConfirmDialog) {
                dialog.dismiss()
            }
        })
        builder.build().show(this)
    }

    private fun sendAgain(item: GroupSendListResp.GroupSendMsg) {
        RequestExecutor.execute(GroupSendAgainReq(item.id), object : HttpCallback<String>() {
            override fun onResult(data: String?) {
                ToastUtils.show("发送成功")
                // Reloads the first page of the current tab.
                presenter?.loadFirstPage(type)
            }

            override fun onFailure(message: String?) {
                ToastUtils.showError(message)
            }
        })
    }

    override fun showLoading() {
        LoadingDialogManager.showCancelable(this, "加载中...")
    }

    override fun showFirstPage(hasData: Boolean, dataList: List<GroupSendListResp.GroupSendMsg>?) {
        LoadingDialogManager.dismiss()
        loading = false
        // A first page is never taken as the last, so reaching the end once asks for page two,
        // whose result then sets lastPage.
        lastPage = false
        adapter.setNewData(dataList?.toMutableList())
    }

    override fun showNextPage(isLoadSuccess: Boolean, lastPage: Boolean, dataList: List<GroupSendListResp.GroupSendMsg>?) {
        LoadingDialogManager.dismiss()
        loading = false
        this.lastPage = lastPage
        // A null list adds nothing, but the loading flag above is still cleared.
        dataList?.let { adapter.addData(it) }
    }

    override fun onDeleteSuccess(msgId: String?) {
        val position = adapter.data.indexOfFirst { it.id == msgId }
        // An id not in the list, as after a tab switch, gives -1 and nothing is removed.
        if (position >= 0) adapter.remove(position)
    }
}
