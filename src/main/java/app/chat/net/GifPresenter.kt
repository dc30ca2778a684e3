/*
 * Drives a paged GIF list. loadGifs fetches a page and either replaces the adapter data on page 1,
 * adding a leading add-button item, or appends to it, then updates the title with the item count.
 * pageNo persists across calls: it advances before each load-more and is rolled back when a later
 * page fails or comes back empty. Upload and delete show a loading state, trigger a refresh and
 * post GifChangedEvent on the chat event bus.
 */
package app.chat.net

import app.chat.net.DataCallback.ResponseCallback
import com.oblaria.httpclient.model.response.GifListResp
import com.yixun.m1695072303.R
import java.io.File

/**
 * gif管理的Presenter
 */
class GifPresenter(view: GifManagerView?) : ListPresenter(
    GifModel(), view, false
) {
    /**
     * Current page, starting at 1. Only loadGifs changes it.
     */
    private var pageNo = 1

    fun initPage() {
        view?.init()
    }

    fun loadGifs(refresh: Boolean) {
        if (refresh) {
            pageNo = 1
        } else {
            pageNo++
        }
        // The captured page lets the callback recognise a first-page result even if pageNo has
        // moved since the request was made.
        val page = pageNo
        model!!.loadGifList(page, object : ResponseCallback<GifListResp>() {
            override fun onSuccess(resp: GifListResp?) {
                try {
                    if (page == 1) {
                        if (resp != null) {
                            val newList = resp.list ?: emptyList()
                            // This item carries only a drawable resId. Placing it first makes a
                            // refreshed list start with the add tile.
                            val addInfo = GifListResp.GifInfo()
                            addInfo.resId = R.drawable.ic_emoji_gif_add
                            val list = ArrayList<GifListResp.GifInfo>()
                            list.add(addInfo)
                            list.addAll(newList)
                            view?.adapter?.setNewData(list)
                        }
                    } else {
                        val list = resp?.list
                        if (list != null) {
                            view?.adapter?.addData(list)
                        }
                    }
                    view?.updateTitle(view?.adapter?.itemCount ?: 0)
                    // Example: at pageNo 3, an empty page sets it back to 2, so the next load-more
                    // asks for page 3 again. A null resp leaves pageNo unchanged.
                    if (resp != null && resp.list.isNullOrEmpty()) {
                        if (pageNo > 1) {
                            pageNo--
                        }
                    }
                } catch (e: Exception) {
                }
            }

            override fun onError(s: String?) {
                if (pageNo > 1) {
                    pageNo--
                }
            }

            override fun onFinish() {
                // Both finish calls run whatever the outcome, ending whichever refresh or
                // load-more was in progress.
                view?.refreshLayout?.finishRefresh()
                view?.refreshLayout?.finishLoadMore()
            }
        })
    }

    fun uploadGifs(files: List<File>) {
        model?.uploadFiles(files, object : ResponseCallback<String>() {
            override fun onStart() {
                view?.setLoading(true)
            }

            override fun onFinish() {
                view?.setLoading(false)
            }

            override fun onSuccess(s: String?) {
                view?.refreshLayout?.autoRefresh()
                ChatManager.getInstance().eventBus.post(GifChangedEvent())
                ToastUtils.show("GIF添加成功")
            }

            override fun onError(s: String?) {
                ToastUtils.show(s)
            }
        })
    }

    fun deleteGif(ids: String) {
        model?.deleteGifs(ids, object : ResponseCallback<Boolean?>() {
            override fun onStart() {
                view?.setLoading(true)
            }

            override fun onFinish() {
                view?.setLoading(false)
            }

            override fun onSuccess(b: Boolean?) {
                view?.refreshLayout?.autoRefresh()
                view?.reset()
                ChatManager.getInstance().eventBus.post(GifChangedEvent())
                ToastUtils.show("GIF删除成功")
            }

            override fun onError(s: String?) {
                super.onError(s)
                ToastUtils.show(s)
            }
        })
    }
}
