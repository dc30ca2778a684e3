/*
 * Hosts the screen for composing a group send, with a friends tab and a group-chat tab in the
 * title bar, one shared search box and a frame that holds the list fragment. onCreate builds a
 * GroupSendTabManager, sets it up in friend search mode and stores it, and only then adds the
 * tabs; onDestroy releases it. Fragments report themselves through onAttachFragment and are placed
 * in the frame. Switching tabs clears the search text, the list selection and the search state,
 * then rebinds the title buttons to the chosen list's presenter.
 */
package com.base.chat.feature.home.groupsend.create

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.google.android.material.tabs.TabLayout
import com.yixun.m1695072303.R

import app.chat.net.BaseActivity
import app.chat.net.GroupSendCreateActivityBinding
import app.chat.net.GroupSendCreateFragment
import app.chat.net.GroupSendFragmentCallback
import app.chat.net.GroupSendTabManager

/**
* 发消息给群
*/

class GroupSendCreateActivity : BaseActivity<GroupSendCreateActivityBinding>(),GroupSendFragmentCallback {
    /**
     * This stays null until onCreate finishes setting it up, so every use goes through a safe
     * call.
     */
    private var tabManager: GroupSendTabManager ?=null

    companion object{
        @JvmStatic
        fun start(context: Context){
            context.startActivity(Intent(context,GroupSendCreateActivity::class.java))
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.group_send_create_activity
    }
    /**
     * Gives the fragment the frame layout as its container and then adds it; a null fragment is
     * ignored.
     */
    override fun onAttachFragment(fragment: GroupSendCreateFragment?) {
        fragment?.setContainerId(binding.frameLayout.id)
        fragment?.let { addFragment(it) }
    }
    fun getTitleLeftView(): TextView? {
        return binding.groupSendTitle.tvLeft
    }

    fun getTitleRightView(): TextView? {
        return binding.tvRight
    }
    /**
     * The first addTab selects the friends tab, but the listener is attached only afterwards, so
     * onTabSelected does not fire for that first selection. That is why onCreate sets up friend
     * search mode itself.
     */
    fun setupTabs() {
        val friendTab = binding.groupSendTitle.tabLayout.newTab().setText("好友")
        val groupTab = binding.groupSendTitle.tabLayout.newTab().setText("群聊")
        binding.groupSendTitle.tabLayout.addTab(friendTab)
        binding.groupSendTitle.tabLayout.addTab(groupTab)
        binding.groupSendTitle.tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Tabs are matched against the two local instances created above, not by
                    // position or label.
                    when (tab) {
                        friendTab -> {
                            // 切换到好友列表
                            binding.etInput.hint = "搜索好友名称"
                            binding.etInput.setText(null)
                            // 清除之前的选择
                            tabManager?.currentFragment?.presenter?.getFriendAdapter()?.clearSelection()
                            // 重置好友列表搜索状态
                            tabManager?.currentFragment?.searchFriend(null)
                            // The boolean chooses which list the search box filters: false for
                            // friends here, true for groups in the branch below.
                            tabManager?.setupSearch(binding?.etInput,false)
                            tabManager?.currentFragment?.presenter?.bindFriendButtons(getTitleRightView(),getTitleLeftView())
                        }
                        groupTab -> {
                            // 切换到群聊列表
                            binding.etInput.hint = "搜索群聊名称"
                            binding.etInput.setText(null)
                            // 清除之前的选择
                            tabManager?.currentFragment?.presenter?.getGroupAdapter()?.clearSelection()
                            // 重置群聊列表搜索状态
                            tabManager?.currentFragment?.searchGroup(null)
                            tabManager?.setupSearch(binding?.etInput,true)
                            tabManager?.currentFragment?.presenter?.bindGroupButtons(getTitleRightView(),getTitleLeftView())
                        }
                    }
                }
            })
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.groupSendTitle.ivBack.setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }

        })
        // Search is wired to friends before setupTabs runs, which matches the tab that TabLayout
        // selects first.
        val tabManager=GroupSendTabManager(this)
        tabManager.init()
        tabManager.setupSearch(binding?.etInput,false)
        this.tabManager=tabManager
        setupTabs()
    }

    override fun onDestroy() {
        super.onDestroy()
        tabManager?.release()

    }
}
