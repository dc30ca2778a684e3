package app.chat.net

import android.app.DownloadManager
import android.os.SystemClock

/**
 * 轮询下载进度，直到下载完成
 */
class DownloadStatusPoller(val downloadManager: DownloadManager, val downloadId: Long) : Runnable {

    override fun run() {
        // Blocks its thread, checking every 200 ms until element 0 reaches element 1, or until the
        // download fails or is removed (status 0: no row).
        while (true) {
            val bytesAndStatus = FileDownloadUtil.queryDownloadProgress(downloadManager, downloadId)
            // 将无效的进度值修正为最小值
            if (bytesAndStatus[0] <= 0) {
                bytesAndStatus[0] = 0
            }
            // A total of at least 1 keeps 0 >= 0 from ending the loop at once.
            if (bytesAndStatus[1] <= 0) {
                bytesAndStatus[1] = 1
            }
            SystemClock.sleep(200)
            if (bytesAndStatus[0] >= bytesAndStatus[1] || bytesAndStatus[2] == DownloadManager.STATUS_FAILED || bytesAndStatus[2] == 0) {
                break
            }
        }
    }
}
