/*
 * Hosts the screen for choosing recipients of a group send. The host activity supplies the
 * title-bar buttons, a FragmentCreateGroupSendPresenter does the loading, and the search methods
 * pass keywords on to that presenter. The presenter is built and wired in onActivityCreated and
 * released in onDestroyView. Before creation and after release its calls reach only what the
 * presenter field still holds.
 */
package app.chat.net

import android.os.Bundle
import android.widget.TextView
import com.base.chat.feature.home.groupsend.create.GroupSendCreateActivity
import com.base.chat.feature.home.groupsend.create.fragment.mvp.FragmentCreateGroupSendPresenter
import com.yixun.m1695072303.R

class GroupSendCreateFragment : BaseFragment<GroupSendCreateFragmentBinding>(), GroupSendCreateView {

    companion object {
        fun newInstance(): GroupSendCreateFragment {
            return GroupSendCreateFragment()
        }
    }

    var presenter: FragmentCreateGroupSendPresenter? = null

    fun getTitleRightView(): TextView? {
        // activity!! throws if the fragment is not attached. A host other than
        // GroupSendCreateActivity gives null.
        val activity = activity!!
        if (activity is GroupSendCreateActivity) {
            return activity.getTitleRightView()
        }

        return null
    }

    fun getTitleLeftView(): TextView? {
        val activity = activity!!
        if (activity is GroupSendCreateActivity) {
            return activity.getTitleLeftView()
        }

        return null
    }

    /**
     * Calls made before onActivityCreated has stored the presenter do nothing, because of the safe
     * call.
     */
    fun searchFriend(keyword: String?) {
        presenter?.loadFriends(keyword)
    }

    fun searchGroup(keyword: String?) {
        presenter?.loadGroups(keyword)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The steps run in order: adapters first, then the title buttons, then the first friend
        // load with no keyword. The presenter is stored only after all three.
        val groupSendCreatePresenter = FragmentCreateGroupSendPresenter(this)
        groupSendCreatePresenter.initAdapters(binding.friendList, binding.groupList)
        groupSendCreatePresenter.bindFriendButtons(getTitleRightView(), getTitleLeftView())
        groupSendCreatePresenter.loadFriends(null)

        this.presenter = groupSendCreatePresenter
    }

    override fun onDestroyView() {
        super.onDestroyView()

        presenter?.release()
    }

    override fun getLayoutId(): Int {
        return R.layout.group_send_create_fragment
    }
}
