/*
 * Base listener for downloads built through DownloadRequest; every event is an empty method, so a
 * subclass overrides only the ones it needs.
 */
package app.chat.net;

import android.net.Uri;

import com.download.library.DownloadingListener;
import com.download.library.Extra;

/**
 * The browser's download events; by default nothing is done and the result is left to the
 * download (auto open).
 */
public class DownloadCallback implements DownloadingListener {

    @Override
    public void onStart(String path, String url, String contentDisposition, String mimetype, long contentLength, Extra extra) {
    }

    @Override
    @DownloadingListener.MainThread
    public void onProgress(String path, long finished, long total, long speed) {
    }

    @Override
    public boolean onResult(Throwable exception, Uri targetUri, String path, Extra extra) {
        // false means this listener did not handle the result, so the download goes on with its
        // own handling.
        return false;
    }
}
