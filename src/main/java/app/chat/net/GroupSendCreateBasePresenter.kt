/*
 * Declares the presenter contract for building a group send, pairing a GroupSendDataSource with a
 * GroupSendCreateView through Releasable and naming the button-binding, adapter setup and
 * keyword-loading steps that implementations must supply.
 */
package app.chat.net

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.base.chat.widget.ContactsCatalogView

abstract class GroupSendCreateBasePresenter(
    dataSource: GroupSendDataSource?,
    view: GroupSendCreateView?
) : Releasable<GroupSendDataSource, GroupSendCreateView>(dataSource, view) {
    abstract fun bindFriendButtons(confirmView: TextView?, selectAllView: TextView?)

    abstract fun bindGroupButtons(confirmView: TextView?, selectAllView: TextView?)

    /**
     * The RecyclerView and ContactsCatalogView are passed in so that the implementation can attach
     * its adapters to them.
     */
    abstract fun initAdapters(recyclerView: RecyclerView?, catalog: ContactsCatalogView?)

    abstract fun loadFriends(keyWord: String?)

    abstract fun loadGroups(keyWord: String?)
}
