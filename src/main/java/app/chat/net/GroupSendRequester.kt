/*
 * Sends group-send list and delete requests through RequestExecutor. Each response is adapted to
 * the presenter's ResponseCallback, which receives the body's data on success and the exception
 * message on error.
 */
package app.chat.net

import app.chat.net.DataCallback.ResponseCallback
import com.oblaria.httpclient.model.BaseResp
import com.oblaria.httpclient.model.request.GroupSendDeleteReq
import com.oblaria.httpclient.model.request.GroupSendListReq
import com.oblaria.httpclient.model.response.GroupSendListResp

class GroupSendRequester : GroupSendListDataSource() {

    override fun fetchList(pageNumber: Int, messageType: String, callback: ResponseCallback<GroupSendListResp?>?) {
        // The page number is sent as a string.
        val req = GroupSendListReq(pageNumber.toString(), messageType)
        // Each request carries this requester as its cancel tag.
        req.setCancelTag(this)
        RequestExecutor.execute(req, GroupSendListCallback(callback))
    }

    override fun deleteGroupSend(msgId: String?, callback: ResponseCallback<String?>?) {
        val req = GroupSendDeleteReq(msgId)
        req.setCancelTag(this)
        RequestExecutor.execute(req, GroupSendDeleteCallback(callback))
    }

    /**
     * This callback does not forward onFinish, so the list callback's onFinish is never called
     * from here.
     */
    class GroupSendListCallback(private val callback: ResponseCallback<GroupSendListResp?>?) : JsonCallback<BaseResp<GroupSendListResp?>?>() {
        override fun onError(response: ResponseWrapper<BaseResp<GroupSendListResp?>?>?) {
            super.onError(response)
            callback?.onError(response?.exception?.message)
        }

        override fun onSuccess(response: ResponseWrapper<BaseResp<GroupSendListResp?>?>?) {
            // A missing body or data gives onSuccess(null). The presenter then reports a non-last
            // next page with no items.
            callback?.onSuccess(response?.body()?.data)
        }
    }

    class GroupSendDeleteCallback(private val callback: ResponseCallback<String?>?) : JsonCallback<BaseResp<String?>?>() {
        override fun onError(response: ResponseWrapper<BaseResp<String?>?>?) {
            super.onError(response)
            callback?.onError(response?.exception?.message)
        }

        override fun onSuccess(response: ResponseWrapper<BaseResp<String?>?>?) {
            callback?.onSuccess(response?.body()?.data)
        }

        /**
         * Forwarding onFinish is what lets the presenter dismiss its deletion dialog.
         */
        override fun onFinish() {
            super.onFinish()
            callback?.onFinish()
        }
    }
}
