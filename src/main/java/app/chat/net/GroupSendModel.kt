/*
 * Sends group-assistant text messages. saveGroupSend builds a text-typed GroupSendReq, tags it
 * with this model for cancellation, and executes it with a SendCallback. That callback relays the
 * HTTP outcome to the caller's ResponseCallback, logs each step and shows a toast.
 */
package app.chat.net

import com.oblaria.httpclient.model.BaseResp
import com.oblaria.httpclient.model.request.GroupSendReq
import com.lzy.okgo.model.Progress
import com.lzy.okgo.request.base.Request

/**
 * 群发助手模型
 */
class GroupSendModel : GroupSendSaveDataSource() {

    override fun saveGroupSend(
        chatlinkid: String?, uids: String?, content: String?,
        type: String?, groupids: String?, callback: ResponseCallback<String>?
    ) {
        val req = GroupSendReq(
            chatlinkid, uids, GroupSendReq.CONTENT_TYPE_TEXT,
            content, null, type, groupids, null
        )
        req.setCancelTag(this)
        RequestExecutor.execute(req, SendCallback(callback))
    }

    /**
     * 群发助手的回调
     */
    class SendCallback(private val callback: ResponseCallback<String>?) : HttpCallback<String>() {
        override fun onUploadProgress(progress: Progress) {
            super.onUploadProgress(progress)
            Logger.e("uploadProgress: $progress")
        }

        override fun onRequestStart(request: Request<BaseResp<String>, out Request<*, *>>?) {
            super.onRequestStart(request)
            Logger.e("群发助手发送文本信息...")
        }

        /**
         * Failure reaches the caller before the error toast. With a null callback, only the log
         * and the toast happen.
         */
        override fun onFailure(s: String?) {
            callback?.onError(s)
            Logger.e("群发助手发送文本信息 出错: $s")
            ToastUtils.showError(s)
        }

        override fun onResult(s: String?) {
            callback?.onSuccess(s)
            Logger.e("群发助手发送文本信息 完成: $s")
            ToastUtils.show("发送成功")
        }

        /**
         * Forwards the caller's finish step after the superclass's own finish handling.
         */
        override fun onFinish() {
            super.onFinish()
            callback?.onFinish()
        }
    }
}
