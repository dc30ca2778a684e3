/*
 * Drives a screen that starts a group send to either friends or groups, sharing one list, one
 * confirm button and one select-all toggle between the two modes. initAdapters must run first: it
 * creates both adapters, shows the friend adapter and caps it at 200 selections. bindFriendButtons
 * or bindGroupButtons then wires the shared buttons to one mode, and loadFriends or loadGroups
 * swaps the list's adapter and fills it from a model query. Each selection change comes back
 * through a notify method, which updates the confirm count and the toggle. Confirming asks the
 * model to create the send, then opens GroupSendSessionActivity with the chosen ids and names and
 * finishes the activity.
 */
package com.base.chat.feature.home.groupsend.create.fragment.mvp

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.net.DataCallback
import app.chat.net.GroupSendCreateBasePresenter
import app.chat.net.GroupSendCreateModel
import app.chat.net.GroupSendCreateView
import app.chat.net.OnSingleClickListener
import app.chat.net.ToastUtils
import com.base.chat.feature.group.create.fragment.adapter.ExCreateGroupAdapter
import com.base.chat.feature.home.groupsend.adapter.ExCreateGroupSendAdapter
import com.base.chat.feature.home.groupsend.session.GroupSendSessionActivity
import com.base.chat.widget.ContactsCatalogView
import com.oblaria.httpclient.model.response.CreateGroupSendResp
import com.oblaria.httpclient.model.response.MailListResp
import java.util.LinkedList
import java.util.Locale

class FragmentCreateGroupSendPresenter(view: GroupSendCreateView) : GroupSendCreateBasePresenter(GroupSendCreateModel(), view) {

    /**
     * Shared by both modes; whichever adapter was assigned last is the one on screen.
     */
    var recyclerView :RecyclerView ?= null

    private var friendAdapter : ExCreateGroupAdapter? = null
    /**
     * The confirm and toggle fields are overwritten by whichever bind method ran last, and both
     * notify methods write to these same views.
     */
    private var confirmView: TextView? = null
    private var selectAllView: TextView? = null

    private var groupAdapter : ExCreateGroupSendAdapter? = null


    /**
     * Read by the success callbacks, so they see the adapter's selection at the time the response
     * arrives.
     */
    fun getFriendAdapter() :ExCreateGroupAdapter? =friendAdapter

    fun getGroupAdapter() :ExCreateGroupSendAdapter? =groupAdapter

    /**
     * 好友模式：绑定确认与全选按钮
     */
    override fun bindFriendButtons(confirmView: TextView?, selectAllView: TextView?) {
        this.confirmView = confirmView
        this.confirmView?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                createFriendSession()
            }
        })
        this.selectAllView = selectAllView
        this.selectAllView?.run {
            visibility = View.VISIBLE
            // The tag "1" means the next click selects everything and "0" means it clears. The
            // notify methods flip it as the selection changes.
            tag = "1"
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if("1" == selectAllView?.tag){
                        friendAdapter?.selectAll()
                    }else{
                        friendAdapter?.clearSelection()
                    }
                }
            })
        }
    }
    /**
     * 群组模式：绑定确认与全选按钮
     */
    override fun bindGroupButtons(confirmView: TextView?, selectAllView: TextView?) {
        this.confirmView = confirmView
        this.confirmView?.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(view: View) {
                createGroupSession()
            }
        })
        this.selectAllView = selectAllView
        this.selectAllView?.run {
            visibility = View.VISIBLE
            tag = "1"
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if("1" == selectAllView?.tag){
                        groupAdapter?.selectAll()
                    }else{
                        groupAdapter?.clearSelection()
                    }
                }
            })
        }
    }
    /**
     * 适配器初始化设置与绑定
     */
    override fun initAdapters(recyclerView: RecyclerView?, catalog: ContactsCatalogView?) {
        this.recyclerView = recyclerView
        recyclerView?.layoutManager = LinearLayoutManager(recyclerView?.context)
        //群好友
        friendAdapter = object : ExCreateGroupAdapter() {//界面适配
            // The adapter reports its whole checked list after each change, and only the list's
            // size is used to refresh the buttons.
            override fun onSelectionChanged(checkedList: LinkedList<String>?) {
                super.onSelectionChanged(checkedList)
                notifyFriendSelectionChanged(checkedList)
            }
        }
        //群组
        groupAdapter = object : ExCreateGroupSendAdapter(){
            override fun onSelectionChanged(checkedList: LinkedList<String>?) {
                super.onSelectionChanged(checkedList)
                notifyGroupSelectionChanged(checkedList)
            }
        }

        // The alphabet side bar is attached only to the friend list.
        friendAdapter?.bindCatalog(catalog, this.recyclerView)//群好友加上字母侧边栏
        this.recyclerView?.adapter = friendAdapter
        // Only the friend adapter gets a limit here. The group adapter keeps whatever limit it
        // already has.
        friendAdapter?.maxSelectCount = 200 //最大选择人数
    }

     /**
      *创建群发会话(好友),并跳转
      */
    private fun createFriendSession() {
        // No selection is passed to the model. Ids and names are read from the adapter only after
        // success, so picks changed while the request is pending are the ones passed on.
        getModel()?.createGroupSend(object : DataCallback.ResponseCallback<CreateGroupSendResp>() {
            override fun onError(msg: String?) {
                super.onError(msg)
                ToastUtils.show(msg)
            }

            override fun onSuccess(data: CreateGroupSendResp?) {
                // If the view or its activity is gone when the response arrives, nothing is
                // started.
                getView()?.getActivity()?.let { act ->

                    val adapter = getFriendAdapter()
                    GroupSendSessionActivity.start(
                        act,
                        adapter?.selectedIds,
                        adapter?.selectedFriends?.map {
                            // Prefers the remark name when it is non-empty. For example,
                            // remarkname "" with nick "Amy" gives "Amy".
                            if (!TextUtils.isEmpty(it.remarkname)) it.remarkname else it.nick
                        },
                        data?.chatlinkid,
                        false
                    )
                    // Finishing right after the start removes this screen from the back stack.
                    act.finish()
                }
            }
        })
    }
    /**
     *创建群发会话(群组),并跳转
     */
    private fun createGroupSession() {
        getModel()?.createGroupSend(object : DataCallback.ResponseCallback<CreateGroupSendResp>() {
            override fun onError(msg: String?) {
                super.onError(msg)
                ToastUtils.show(msg)
            }
            override fun onSuccess(data: CreateGroupSendResp?) {
                getView()?.getActivity()?.let { act ->
                    val adapter = getGroupAdapter()
                    GroupSendSessionActivity.start(
                        act,
                        adapter?.selectedIds,
                        adapter?.selectedGroups?.map {
                            it.name
                        },
                        data?.chatlinkid,
                        true
                    )
                    act.finish()
                }
            }
        })
    }

    /**
     * 群好友选中回调
     */
    private fun notifyFriendSelectionChanged(checkedList: LinkedList<String>?) {
        val count = checkedList?.size ?: 0
        confirmView?.run {
            // With zero selected, confirm is disabled, so an empty send cannot be started from
            // here.
            isEnabled = count != 0
            if (count != 0) {
                text =  String.format(Locale.getDefault(), "确定(%d)", count)
                // The selection counts as full when it equals either the total or the cap. With 50
                // friends, 50 checked gives "0"/"取消" and 30 checked gives "1"/"全选". With 300
                // friends and a cap of 200, reaching 200 also gives "0".
                selectAllView?.tag =  if(count==friendAdapter?.totalCount || count==friendAdapter?.maxSelectCount) "0" else "1"
                selectAllView?.text = if(count==friendAdapter?.totalCount || count==friendAdapter?.maxSelectCount) "取消" else "全选"
            } else {
                text = "确定"
                selectAllView?.tag =  "1"
                selectAllView?.text = "全选"
            }
        }
    }
    /**
     * 群组选中回调
     */
    private fun notifyGroupSelectionChanged(checkedList: LinkedList<String>?) {
        val count = checkedList?.size ?: 0
        confirmView?.run {
            isEnabled = count != 0
            if (count > 0) {
                text = String.format(Locale.getDefault(), "确定(%d)", count)
                // Uses the same full-selection test as the friend mode, but against the group
                // adapter's total and limit.
                selectAllView?.tag =  if(count==groupAdapter?.totalCount || count==groupAdapter?.maxSelectCount) "0" else "1"
                selectAllView?.text = if(count==groupAdapter?.totalCount || count==groupAdapter?.maxSelectCount) "取消" else "全选"
            } else {
                text = "确定"
                selectAllView?.tag =  "1"
                selectAllView?.text = "全选"
            }
        }
    }

    override fun loadFriends(keyWord: String?) {
        // Returns before touching the list if initAdapters has not run yet.
        val adapter = friendAdapter ?: return
        recyclerView?.adapter = adapter
        getModel()?.queryFriends(keyWord, object : DataCallback.ResponseCallback<List<MailListResp.Friend>>() {
            override fun onError(msg: String?) {
                super.onError(msg)
                ToastUtils.show(msg)
            }
            override fun onSuccess(data: List<MailListResp.Friend>?) {
                // Hands the fresh results and the search keyword to the adapter. A failed query
                // only shows a toast and leaves the current rows as they are.
                friendAdapter?.setFriends(data, keyWord, true)
            }
        })
    }

    override fun loadGroups(keyWord: String?) {
        // The adapter is assigned before the null check. Called before initAdapters, this leaves
        // the list with no adapter.
        recyclerView?.adapter = groupAdapter
        groupAdapter?:return
        getModel()?.queryGroups(keyWord, object : DataCallback.ResponseCallback<List<MailListResp.Group>>() {
            override fun onError(msg: String?) {
                super.onError(msg)
                ToastUtils.show(msg)
            }
            override fun onSuccess(data: List<MailListResp.Group>?) {
                groupAdapter?.setGroups(data, keyWord, true)
            }
        })
    }

}
