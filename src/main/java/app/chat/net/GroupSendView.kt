/*
 * View contract that the list presenter drives: first and next pages, a deletion result, a loading
 * state, and the Activity used for the deletion dialog.
 */
package app.chat.net

import android.app.Activity
import com.oblaria.httpclient.model.response.GroupSendListResp

interface GroupSendView : BaseView {

    fun showFirstPage(hasData: Boolean, dataList: List<GroupSendListResp.GroupSendMsg>?)

    /**
     * isLoadSuccess is false after a failed request. lastPage true with null data marks the end of
     * the list.
     */
    fun showNextPage(isLoadSuccess: Boolean, lastPage: Boolean, dataList: List<GroupSendListResp.GroupSendMsg>?)

    fun onDeleteSuccess(msgId: String?)

    fun showLoading()

    /**
     * P层对应的Activity
     */
    fun getActivity(): Activity?
}
