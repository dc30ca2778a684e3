/*
 * Opens a group-send screen that composes one message for several chats or friends picked
 * elsewhere. The Starter.start companion copies the picked ids and names into the Intent. onCreate
 * reads them back, joins the ids into one comma-separated string, fills the header and builds a
 * GroupSendController around a GroupSendInputBar. Text sent from the input reaches sendMessage,
 * which hands it to a GroupSendPresenter along with the joined ids. The shared actions list is
 * bound in onCreate, receives forwarded permission and activity results, and is released in
 * onDestroy.
 */
package com.base.chat.feature.home.groupsend.session

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.chat.net.BaseActivity
import app.chat.net.ChatSessionCallback
import app.chat.net.GroupSendController
import app.chat.net.GroupSendHelper
import app.chat.net.GroupSendPresenter
import app.chat.net.GroupSendSaveView
import app.chat.net.GroupSendSessionActivityBinding
import app.chat.net.GroupSendInputBar
import app.chat.net.OnSingleClickListener
import com.base.chat.feature.session.common.adapter.msg.TmdMsg
import com.base.chat.feature.session.group.customization.GroupActions
import com.yixun.m1695072303.R

class GroupSendSessionActivity : BaseActivity<GroupSendSessionActivityBinding>(), ChatSessionCallback, GroupSendSaveView {

    companion object Starter {
        @JvmStatic
        fun start(context: Context, checkedIds: List<String>?, checkedNames: List<String>?, linkId: String?, isGroup: Boolean) {
            val intent = Intent(context, GroupSendSessionActivity::class.java)
            intent.putStringArrayListExtra("checkedIds", ArrayList<String>().apply {
                checkedIds?.let { addAll(it) }
            })
            intent.putStringArrayListExtra("checkedNames", ArrayList<String>().apply {
                checkedNames?.let { addAll(it) }
            })
            intent.putExtra("chatlinkid", linkId)
            intent.putExtra("isGroup", isGroup)

            context.startActivity(intent)
        }
    }

    private var presenter: GroupSendController? = null

    private val actions = GroupActions.uploadActions()
    /**
     * 群发会话 id，为空时使用 30437
     */
    private var chatLinkId: String? = null
    private var checkedIds: String? = null
    override fun getLayoutId() = R.layout.group_send_session_activity

    private var sender: GroupSendPresenter? = null
    private var groupMode = false

    override fun getActivity() = this
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        chatLinkId = intent?.getStringExtra("chatlinkid")
        groupMode = intent.getBooleanExtra("isGroup", false)
        // 选中的 ID 列表
        val ids = intent?.getStringArrayListExtra("checkedIds")

        // For ids ["a", "b"] this is "a,b". An empty list gives "", and only a missing extra
        // leaves it null.
        checkedIds = ids?.joinToString(",")

        // 选中的名字列表
        val names = intent?.getStringArrayListExtra("checkedNames")
        // The same "30437" fallback is passed to GroupSendInputBar below. Keep both in step so the
        // actions and the view use one id.
        GroupSendHelper.bindActions(actions, this, chatLinkId ?: "30437")

        presenter = GroupSendController(
            GroupSendInputBar(this, this, binding.root, actions, chatLinkId ?: "30437"),
            true, checkedIds, groupMode
        )
        binding.groupSendTitle.groupSendTitleTv.visibility = View.VISIBLE
        binding.groupSendTitle.groupSendTab.visibility = View.GONE
        // With three ids in group mode the label reads "3个群聊", otherwise "3个好友". A missing list
        // counts as 0.
        val size = ids?.size ?: 0
        if (groupMode) {
            binding.groupSendSessionCountTv.text = "${size}个群聊"
        } else {
            binding.groupSendSessionCountTv.text = "${size}个好友"
        }
        binding.groupSendSessionNamesTv.text = names?.joinToString("、") ?: ""
        binding.groupSendTitle.groupSendBack.setOnClickListener {
            finish()
        }
        sender = GroupSendPresenter(this)
    }

    /**
     * Releases the presenter created at the end of onCreate and the actions bound there.
     */
    override fun onDestroy() {
        super.onDestroy()
        sender?.release()
        GroupSendHelper.release(actions)
    }

    fun getChatLinkId(): String? = chatLinkId

    override fun collapseInput() {
        presenter?.collapse(false)
    }

    override fun onMessageLongClick(v: View?, msg: TmdMsg?) = false

    override fun getMessageClickListener(msg: TmdMsg?) = object :OnSingleClickListener() {
        override fun onSingleClick(v: View) {
            // 群发会话中的消息不处理点击
        }
    }

    /**
     * Group mode passes the joined ids as the last argument with "2" and an empty second argument.
     * Friend mode puts them second with "1" and an empty last one. The result is true whatever the
     * presenter does, and nothing is sent while sender is still null.
     */
    override fun sendMessage(msg: String?): Boolean {
        if (groupMode) {
            sender?.sendMessage(chatLinkId, "", msg, "2", checkedIds)
        } else {
            sender?.sendMessage(chatLinkId, checkedIds, msg, "1", "")
        }
        return true
    }

    override fun onInputExpand() {

    }

    fun getCheckedIds(): String? {
        return checkedIds
    }

    fun isGroup() = groupMode

    override fun onRequestPermissionsResult(requestCode: Int,
                                           permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        GroupSendHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, actions)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        GroupSendHelper.onActivityResult(requestCode, resultCode, data, actions)
    }

    /**
     * Collapses the input with true before the default back handling finishes the activity.
     */
    override fun onBackPressed() {
        cancelSession()
        super.onBackPressed()
    }

    fun cancelSession(): Boolean {
        // Returns false when the controller was never created.
        return presenter?.collapse(true) ?: false
    }

}
