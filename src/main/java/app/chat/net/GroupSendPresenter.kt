/*
 * sendMessage shows a non-cancelable loading dialog and hands the send to GroupSendModel with a
 * SendResultCallback. That callback dismisses the dialog, and on success it posts
 * GroupSendSuccessEvent, whose main-thread subscriber here finishes the view.
 */
package app.chat.net

import app.chat.net.DataCallback.ResponseCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 群发助手的Presenter
 */
open class GroupSendPresenter(view: GroupSendSaveView) :
    GroupSendSavePresenterBase(GroupSendModel(), view) {

    /**
     * 给好友和群聊发送文本信息
     */
    open fun sendMessage(
        chatlinkid: String?, uids: String?, content: String?,
        type: String, groupids: String?
    ) {
        LoadingDialogManager.showNonCancelable(view?.getActivity(), "发送中...")
        model?.saveGroupSend(chatlinkid, uids, content, type, groupids, SendResultCallback())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupSendSuccessEvent(event: GroupSendSuccessEvent) {
        view?.finish()
    }

    class SendResultCallback : ResponseCallback<String>() {
        override fun onError(s: String?) {
            super.onError(s)
            LoadingDialogManager.dismiss()
        }

        override fun onSuccess(s: String?) {
            super.onSuccess(s)
            // The event is posted before the dialog is dismissed, so the screen closes through
            // onGroupSendSuccessEvent rather than directly from this callback.
            ChatManager.getInstance().eventBus.post(GroupSendSuccessEvent(true))
            LoadingDialogManager.dismiss()
        }
    }
}
