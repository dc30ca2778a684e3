/*
 * Abstract source of the group send history: a paged list by message type, and deletion of one
 * message by id.
 */
package app.chat.net

import app.chat.net.DataCallback.ResponseCallback
import com.oblaria.httpclient.model.response.GroupSendListResp

/**
 * Extends DataCallback, whose nested ResponseCallback both methods report through.
 */
abstract class GroupSendListDataSource : DataCallback() {
    /**
     * Fetches one page of group-send messages of the given type.
     */
    abstract fun fetchList(pageNumber: Int, messageType: String, callback: ResponseCallback<GroupSendListResp?>?)

    abstract fun deleteGroupSend(msgId: String?, callback: ResponseCallback<String?>?)
}
