/*
 * Handles chat file attachments: it queues file downloads with the system DownloadManager, finds
 * and clears finished downloads, opens downloaded files, picks file-type icons and fetches audio
 * through an HTTP request with a callback. confirmDownload is the usual entry point. It looks up a
 * finished download for the same URL through findCompletedDownload and opens it with openFile. If
 * there is none, it shows a confirm dialog whose listener calls startDownload. startDownload
 * checks the file name, enqueues the request and hands the download id to a poller on the shared
 * downloadExecutor.
 */
package app.chat.net

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.Browser
import android.text.TextUtils
import android.text.format.Formatter
import android.view.View
import android.webkit.MimeTypeMap
import androidx.annotation.DrawableRes
import com.oblaria.httpclient.model.response.MediaInfo
import com.oblaria.imclient.model.body.wx.msg.InnerMsgFile
import com.lzy.okgo.model.Progress
import com.lzy.okgo.request.base.Request
import com.yixun.m1695072303.R
import java.io.File
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * The shared pool has 16 fixed threads and a queue capped at 1024 tasks. With AbortPolicy, a
 * submit made while all threads are busy and the queue is full throws RejectedExecutionException
 * instead of blocking.
 */
object FileDownloadUtil {
    // 下载线程池
    @JvmField
    var downloadExecutor = ThreadPoolExecutor(
        16,
        16,
        0L,
        TimeUnit.MILLISECONDS,
        LinkedBlockingQueue(1024),
        DownloadThreadFactory,
        ThreadPoolExecutor.AbortPolicy()
    )

    /**
     * Each thread gets the same fixed name, so threads from this pool can be told apart from
     * others but not from one another.
     */
    object DownloadThreadFactory : ThreadFactory {
        override fun newThread(r: Runnable): Thread {
            return Thread(r, "tmd-download-pool-%d")
        }
    }

    /**
     * 清空当前已经完成的下载任务
     */
    fun clearCompletedDownloads(context: Context) {
        // Ids are gathered into a list while the cursor is open, and remove runs only after `use`
        // has closed the cursor.
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        val query = DownloadManager.Query()
        query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL)

        val idList: MutableList<Long> = ArrayList()
        downloadManager.query(query).use { cursor ->
            while (cursor.moveToNext()) {
                val downloadId = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID))
                idList.add(downloadId)
            }
        }

        // remove is called only when at least one successful download was found.
        if (idList.size > 0) {
            downloadManager.remove(*idList.toLongArray())
        }
    }

    /**
     * 下载附件
     */
    fun downloadAudio(itemAudio: MediaInfo.FileListBean, context: Context?, callback: FileDownloadCallback) {
        if (context == null) {
            return
        }

        // The file name is everything after the last slash. For "a/b/voice.amr" that is
        // "voice.amr". A URL with no slash gives lastIndexOf -1, so startIndex is 0 and the whole
        // URL is used.
        val startIndex = itemAudio.url.lastIndexOf("/") + 1
        val endIndex = itemAudio.url.length
        val fileName = itemAudio.url.substring(startIndex, endIndex)

        NetRequestManager.get<File>(UrlUtils.getFullUrl(itemAudio.url))
            .execute(AudioDownloadCallback(callback, fileName, fileName))
    }

    /**
     * 下载附件
     */
    fun startDownload(itemFile: InnerMsgFile, context: Context?) {
        if (context == null) {
            return
        }

        // The name is checked before anything is queued or shown, so a rejected name only gets the
        // invalid-name toast.
        if (!isInDownloadsDir(itemFile.filename)) {
            ToastUtils.show("文件名无效")
            return
        }

        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        // This toast is shown before enqueue, so it appears even if enqueue then throws.
        ToastUtils.show("文件已开始下载")

        val downloadUri = Uri.parse(UrlUtils.getFullUrl(itemFile.url))

        val downloadRequest = DownloadManager.Request(downloadUri)

        // 设置文件的保存的位置
        downloadRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, itemFile.filename)

        // 设置一些基本显示信息
        downloadRequest.setTitle(itemFile.filename)
        downloadRequest.setDescription("下载中")

        // 设置允许使用的网络类型，这里是移动网络和wifi都可以
        downloadRequest.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        // The download is kept out of the system downloads list. Its notification stays visible
        // while it runs and after it completes.
        downloadRequest.setVisibleInDownloadsUi(false)
        downloadRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

        // enqueue returns the id that both the poller below and later lookups use to find this
        // download.
        val downloadIdVal = downloadManager.enqueue(downloadRequest)

        downloadExecutor.submit(DownloadStatusPoller(downloadManager, downloadIdVal))
    }

    /**
     * Returns true only when the name resolves to a path strictly inside the public Downloads
     * directory. canonicalFile resolves ".." and symlinks, so "../x.txt" lands outside and gives
     * false. "." resolves to the directory itself, which fails the separator check. "docs/x.txt"
     * gives true. Null, an empty name or any I/O error gives false.
     */
    private fun isInDownloadsDir(fileName: String?): Boolean {
        if (fileName.isNullOrEmpty()) return false
        return try {
            val base = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).canonicalFile
            val target = File(base, fileName).canonicalFile
            target.path.startsWith(base.path + File.separator)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 同步查询下载状态
     *
     * @param downloadId 下载任务的 ID
     * @return 包含下载进度和总大小的数组，[0] 下载进度，[1] 总大小, [2] 下载状态
     */
    fun queryDownloadProgress(downloadManager: DownloadManager, downloadId: Long): IntArray {
        // If no row matches, the defaults of 0 bytes done, 1 total and status 0 are returned, so a
        // caller dividing done by total gets 0 rather than dividing by zero.
        val result = intArrayOf(0, 1, 0)
        val query = DownloadManager.Query().setFilterById(downloadId)

        var cursor: Cursor? = null
        try {
            cursor = downloadManager.query(query)
            if (cursor != null && cursor.moveToFirst()) {
                // Both byte counts are read with getInt, so they are held as Int values.
                result[0] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))

                result[1] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))

                result[2] = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
            }
        } finally {
            cursor?.close()
        }
        return result
    }

    @DrawableRes
    fun getFileIconRes(iconType: Int): Int {
        // Turns the codes 1 to 10 from getFileIconType into drawables. Any other value gets the
        // generic icon.
        return when (iconType) {
            1 -> {
                R.drawable.tmd_file_icon_pdf
            }

            2 -> {
                R.drawable.tmd_file_icon_txt
            }

            3 -> {
                R.drawable.tmd_file_icon_doc
            }

            4 -> {
                R.drawable.tmd_file_icon_xls // excel
            }

            5 -> {
                R.drawable.tmd_file_icon_ppt
            }

            6 -> {
                R.drawable.tmd_file_icon_apk
            }

            7 -> {
                R.drawable.tmd_file_icon_img
            }

            8 -> {
                R.drawable.tmd_file_icon_zip
            }

            9 -> {
                R.drawable.tmd_file_icon_video
            }

            10 -> {
                R.drawable.tmd_file_icon_audio
            }

            else -> {
                R.drawable.tmd_file_icon_other
            }
        }
    }

    /**
     * The first matching branch wins and matching is by suffix only, after lowercasing with the
     * default locale. "Report.XLSX" becomes "report.xlsx" and gives 4. "notes.docx" ends with none
     * of the listed suffixes and reaches the last branch.
     */
    fun getFileIconType(fileName: String): Int {
        if (TextUtils.isEmpty(fileName)) return R.drawable.tmd_file_icon_other

        val fileExtension = fileName.lowercase(Locale.getDefault())

        return when {
            fileExtension.endsWith(".pdf") -> 1 // pdf
            fileExtension.endsWith(".txt") -> 2 // txt
            fileExtension.endsWith(".doc") -> 3 // word
            fileExtension.endsWith(".xls") || fileExtension.endsWith(".xlsx") -> 4 // excel
            fileExtension.endsWith(".ppt") -> 5 // power point
            fileExtension.endsWith(".apk") -> 6 // android
            fileExtension.endsWith(".jpg") || // image
                    fileExtension.endsWith(".webp") || // image
                    fileExtension.endsWith(".bmp") || // image
                    fileExtension.endsWith(".gif") || // image
                    fileExtension.endsWith(".png") // image
                -> 7

            fileExtension.endsWith(".zip") -> 8 // zip
            fileExtension.endsWith(".mp4") || // video
                    fileExtension.endsWith(".mov") || // video
                    fileExtension.endsWith(".wmv") || // video
                    fileExtension.endsWith(".flv") || // video
                    fileExtension.endsWith(".webm") || // video
                    fileExtension.endsWith(".mkv") || // video
                    fileExtension.endsWith(".avi") || // video
                    fileExtension.endsWith(".avchd") // video
                -> 9

            fileExtension.endsWith(".m4a") || // audio
                    fileExtension.endsWith(".wav") || // audio
                    fileExtension.endsWith(".aac") || // audio
                    fileExtension.endsWith(".ogg") || // audio
                    fileExtension.endsWith(".mpc") || // audio
                    fileExtension.endsWith(".flac") || // audio
                    fileExtension.endsWith(".wv") || // audio
                    fileExtension.endsWith(".ape") || // audio
                    fileExtension.endsWith(".tta") || // audio
                    fileExtension.endsWith(".wma") || // audio
                    fileExtension.endsWith(".tak") || // audio
                    fileExtension.endsWith(".shorten") || // audio
                    fileExtension.endsWith(".optimfrog") || // audio
                    fileExtension.endsWith(".ncm") || // audio
                    fileExtension.endsWith(".mp3") || // audio
                    fileExtension.endsWith(".wma") // audio
                -> 10

            else -> R.drawable.tmd_file_icon_other
        }
    }

    /**
     * 获取文件的mime类型
     *
     * @param url 文件的url
     * @return 文件的mime类型
     */
    fun getMimeType(url: String?): String? {
        var mimeType: String? = null

        // MimeTypeMap takes the extension from the URL and then looks up its type. For
        // "files/photo.png" that is "png" and then "image/png". An extension it does not know
        // makes getMimeTypeFromExtension return null.
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        if (extension != null) {
            val mime = MimeTypeMap.getSingleton()
            mimeType = mime.getMimeTypeFromExtension(extension)
        } else {
            mimeType = ""
        }

        return mimeType
    }

    /**
     * @param downloadUrl 已下载文件的Uri
     * @param url 文件的url
     * @description 打开不同的文件
     */
    fun openFile(view: View?, context: Context?, downloadUrl: Uri, url: String) {
        try {
            val mimeType = getMimeType(url)

            // Images are previewed inside the app only when a view is given. The preview uses the
            // remote url, not the local Uri. Everything else goes to an external viewer through
            // ACTION_VIEW.
            if (view != null && mimeType?.contains("image/") == true) {
                ImageViewer.getInstance().preview(view, url)
            } else {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.putExtra(Browser.EXTRA_APPLICATION_ID, context?.packageName)

                intent.setDataAndType(downloadUrl, getMimeType(url))

                // FLAG_GRANT_READ_URI_PERMISSION授予 URI 读取权限
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                // With a null context nothing is started. Any exception, including no app being
                // able to handle the intent, ends in the "no app supports this file" toast.
                context?.startActivity(intent)
            }
        } catch (e: Exception) {
            ToastUtils.show("手机中没有支持此文件的App")
        }
    }

    /**
     * 查找已完成的下载任务中是否有对应的下载链接的文件
     *
     * @param url 文件下载链接
     */
    fun findCompletedDownload(context: Context, url: String): Pair<Boolean, Long?> {
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

        val query = DownloadManager.Query()
        query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL)

        // Only successful downloads are scanned, so one that failed or is still running for the
        // same URL is not reported.
        downloadManager.query(query).use { cursor ->
            while (cursor.moveToNext()) {
                val downloadUri: String = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI))
                // The stored URI is the full address built by getFullUrl, so the url is compared
                // in that form. The first match wins, and an empty url matches nothing.
                if (downloadUri == UrlUtils.getFullUrl(url)) {
                    val downloadId = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_ID))
                    return Pair(true, downloadId)
                }
            }
        }

        // No match gives (false, null), which confirmDownload treats as "not yet downloaded".
        return Pair(false, null)
    }

    /**
     * 确认下载文件
     */
    fun confirmDownload(view: View, activity: Activity?, msgFile: InnerMsgFile) {
        // The same Activity serves as the Context for the lookup, the DownloadManager, the file
        // opening and the dialog, so nothing happens without it.
        if (activity == null) {
            return
        }

        // 查看之前是否已经下载过文件，如果有，只需要跳转到文件打开即可
        val completedDownload = findCompletedDownload(activity, msgFile.url)

        val contains: Boolean = completedDownload.first
        val downloadId: Long? = completedDownload.second
        // The file is opened directly only when both the flag and the id are present. Otherwise
        // the confirm dialog is shown.
        if (contains && downloadId != null) {
            val downloadManager = activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

            val uriForDownloadedFile = downloadManager.getUriForDownloadedFile(downloadId)
            openFile(view, activity, uriForDownloadedFile, msgFile.url)
            return
        }

        val title = String.format(Locale.getDefault(), "下载 %s 吗？", msgFile.filename)

        val confirmDialog: ConfirmDialog.ConfirmDialogBuilder = ConfirmDialog.ConfirmDialogBuilder(title)
        confirmDialog.setConfirmText("下载")
        confirmDialog.setCancelText("取消")
        confirmDialog.setCallback(DownloadConfirmListener(msgFile, activity, view))
        confirmDialog.build().show(activity)
    }

    /**
     * Confirming starts the download with the stored file and activity and then closes the dialog.
     * Cancelling only closes it.
     */
    class DownloadConfirmListener constructor(private val file: InnerMsgFile, private val activity: Activity, view: View) :
        ConfirmDialog.ConfirmDialogCallback {
        override fun onClick(view: View, dialog: ConfirmDialog) {
            startDownload(file, activity)
            dialog.dismiss()
        }

        override fun onCancel(view: View, dialog: ConfirmDialog) {
            dialog.dismiss()
        }
    }

    /**
     * Success and error are passed on to the wrapped callback. Start, progress and finish are only
     * logged or ignored.
     */
    class AudioDownloadCallback(private val callback: FileDownloadCallback, url: String, fileName: String) :
        FileDownloadCallback(fileName) {

        override fun onStart(request: Request<File?, out Request<*, *>?>?) {
            // ignore
        }

        override fun onSuccess(response: ResponseWrapper<File>) {
            Logger.debug("downloadAudio 下载完成")
            callback.onSuccess(response)
        }

        override fun onError(response: ResponseWrapper<File>) {
            Logger.error("downloadAudio 下载失败")
            callback.onError(response)
        }

        override fun onDownloadProgress(progress: Progress) {
            Logger.debug("downloadAudio 下载进度：$progress")

            // 通常使用 currentSize/totalSize 来计算文件下载大小
            val downloadSize = Formatter.formatFileSize(AppContext.get(), progress.currentSize) +
                    "/" + Formatter.formatFileSize(AppContext.get(), progress.totalSize)
            Logger.debug("downloadAudio DownloadSize：$downloadSize")

            // 使用 speed 来获取下载网速，当然，这个值是瞬时下载网速，不是平均下载网速，所以这个值时刻都在改变
            val downloadSpeed = Formatter.formatFileSize(AppContext.get(), progress.speed)
            val netSpeed = String.format("%s/s", downloadSpeed)
            Logger.debug("downloadAudio NetSpeed：$netSpeed")

            // 通常进度可以用 progress.fraction 或者 progress.currentSize/progress.totalSize 两种方法计算，原理是一样的
            val percentInstance: NumberFormat = NumberFormat.getPercentInstance()
            // With two fraction digits, a fraction of 0.1234 is logged as "12.34%".
            percentInstance.minimumFractionDigits = 2 // 小数的精度
            Logger.debug("downloadAudio Progress：" + percentInstance.format(progress.fraction))
        }

        override fun onFinish() {
            super.onFinish()
            // ignore
        }
    }
}
