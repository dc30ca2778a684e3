/*
 * Data source for the group send create screen: friends and groups come from the same MailListReq
 * filtered by keyword, and a private Forward adapts each HttpCallback to a ResponseCallback.
 * queryFriends and queryGroups differ only in which list they pick from the response.
 */
package app.chat.net

import com.oblaria.httpclient.model.request.CreateGroupSendReq
import com.oblaria.httpclient.model.request.MailListReq
import com.oblaria.httpclient.model.response.CreateGroupSendResp
import com.oblaria.httpclient.model.response.MailListResp

/**
 * Friends and groups from the mail list, and the creation of a group send session.
 */
class GroupSendCreateModel : GroupSendDataSource() {

    override fun queryFriends(keyword: String?, callback: ResponseCallback<List<MailListResp.Friend>>?) {
        queryMailList(keyword, callback) { it.friends }
    }

    override fun queryGroups(keyword: String?, callback: ResponseCallback<List<MailListResp.Group>>?) {
        queryMailList(keyword, callback) { it.groups }
    }

    private fun <T> queryMailList(keyword: String?, callback: ResponseCallback<List<T>>?, pick: (MailListResp) -> List<T>?) {
        // The first request argument is always null; only the keyword varies between calls.
        val req = MailListReq(null, keyword)
        // Tagging with the model lets every request it made be cancelled through one tag.
        req.setCancelTag(this)
        RequestExecutor.execute(req, Forward(callback) { pick(it) })
    }

    override fun createGroupSend(callback: ResponseCallback<CreateGroupSendResp>?) {
        val req = CreateGroupSendReq()
        req.setCancelTag(this)
        // The identity map passes the response on unchanged.
        RequestExecutor.execute(req, Forward(callback) { it })
    }

    private class Forward<T, R>(private val callback: ResponseCallback<R>?, private val map: (T) -> R?) : HttpCallback<T>() {
        override fun onResult(data: T) {
            // A null callback drops the result; map may also return null, e.g. when the response
            // has no friends list.
            callback?.onSuccess(map(data))
        }

        override fun onFailure(message: String?) {
            callback?.onError(message)
        }

        override fun onFinish() {
            // super.onFinish runs first, so HttpCallback's own finish work happens before the
            // callback hears onFinish.
            super.onFinish()
            callback?.onFinish()
        }
    }
}
