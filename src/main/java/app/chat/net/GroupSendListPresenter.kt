/*
 * Drives a paged group-send message list. loadPage asks the data source for one page, and its
 * callback tells the view whether a first or a later page arrived and whether the list has ended.
 * pageNumber is advanced before loadNextPage's request, set back to 1 when the server marks a
 * first page, and stepped back when a page fails. Deletion shows a non-cancelable dialog that the
 * delete callback's onFinish dismisses. A main-thread event sets needsRefresh, and
 * refreshIfPending consumes it to reload page 1.
 */
package app.chat.net

import app.chat.net.DataCallback.ResponseCallback
import com.oblaria.httpclient.model.response.GroupSendListResp
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 列表分页逻辑代理类
 *
 */
class GroupSendListPresenter(view: GroupSendView) : GroupSendPresenterBase(GroupSendRequester(), view) {
    /**
     * 当前页码
     */
    @JvmField
    var pageNumber = 1

    /**
     * Set by onGroupSendSuccessEvent and cleared by refreshIfPending, so one event causes at most
     * one reload.
     */
    @JvmField
    var needsRefresh = false

    fun refresh(type: String) {
        view?.showLoading()
        loadFirstPage(type)
    }

    fun loadFirstPage(type: String) {
        loadPage(1, type)
    }

    fun loadPage(pageNumber: Int, type: String?) {
        // A null type throws at type!! before any request is sent.
        model?.fetchList(pageNumber, type!!, object : ResponseCallback<GroupSendListResp?>() {
            override fun onSuccess(data: GroupSendListResp?) {
                val dataList = data?.list
                val isFirstPage = data?.isFirstPage ?: false
                val isLastPage = data?.isLastPage ?: false
                if (isFirstPage) {
                    this@GroupSendListPresenter.resetPageNumber(1)
                    view?.showFirstPage(true, dataList)
                    // A first page that is also the last is reported in two calls: the page
                    // itself, then an empty next-page call that marks the end.
                    if (isLastPage) {
                        view?.showNextPage(true, true, null)
                    }
                } else {
                    view?.showNextPage(true, isLastPage, dataList)
                }
            }

            override fun onError(error: String?) {
                super.onError(error)
                // A failed later page is asked for again by the next loadNextPage.
                if (pageNumber > 1) {
                    // Here pageNumber is the requested page, not the field. For example,
                    // loadNextPage moves the field to 3, and a failure sets it back to 2.
                    this@GroupSendListPresenter.resetPageNumber(pageNumber - 1)
                }
                view?.showNextPage(false, false, null)
            }

            override fun onFinish() {
                super.onFinish()
            }
        })
    }

    fun loadNextPage(type: String) {
        // Pre-increment: while the request is in flight, the field already holds the page being
        // fetched.
        loadPage(++pageNumber, type)
    }

    fun setPageNumber(pageNumber: Int) {
        this.pageNumber = pageNumber
    }

    fun resetPageNumber(pageNumber: Int) {
        this.pageNumber = pageNumber
    }

    fun deleteGroupSend(msgId: String?, type: String) {
        // The dialog stays up until the delete callback's onFinish dismisses it, on success or
        // error.
        LoadingDialogManager.showNonCancelable(view?.getActivity(), "删除中...")
        model?.deleteGroupSend(msgId, object : ResponseCallback<String?>() {
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                view?.onDeleteSuccess(msgId)
            }

            override fun onError(error: String?) {
                super.onError(error)
                ToastUtils.show(error)
            }

            override fun onFinish() {
                super.onFinish()
                LoadingDialogManager.dismiss()
            }
        })
    }

    /**
     * 检测事件总线是否需要刷新列表
     */
    fun refreshIfPending(type: String) {
        if (needsRefresh) {
            needsRefresh = false
            loadPage(1, type)
        }
    }

    /**
     * The handler only records the flag. The reload waits until refreshIfPending is called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupSendSuccessEvent(event: GroupSendSuccessEvent) {
        needsRefresh = event.needRefresh
    }
}
