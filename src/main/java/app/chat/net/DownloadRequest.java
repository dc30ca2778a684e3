/*
 * Builder over the library's Extra: each method writes an inherited field and returns this, so
 * calls chain. The constructor is package-private, so Downloader.url is the way to get one.
 */
package app.chat.net;

import android.content.Context;

import com.download.library.Extra;

/**
 * One download of the browser, set up by chained calls and started by download().
 */
public class DownloadRequest extends Extra {

    DownloadRequest(Context context, String url) {
        super(context, url);
    }

    /**
     * This flag can only be switched on here, never back off.
     */
    public DownloadRequest quickProgress() {
        quickProgress = true;
        return this;
    }

    public DownloadRequest addHeader(String name, String value) {
        headers.put(name, value);
        return this;
    }

    /**
     * Unlike quickProgress and autoOpen, this setter can also turn its flag off.
     */
    public DownloadRequest setForceDownload(boolean force) {
        forceDownload = force;
        return this;
    }

    public DownloadRequest autoOpen() {
        autoOpen = true;
        return this;
    }

    public DownloadRequest setRetry(int retry) {
        this.retry = retry;
        return this;
    }

    public DownloadRequest setTimeout(long timeout) {
        this.timeout = timeout;
        return this;
    }

    /**
     * Only a DownloadCallback is accepted, so every listener starts from its empty defaults.
     */
    public DownloadRequest setDownloadListener(DownloadCallback listener) {
        this.listener = listener;
        return this;
    }
}
