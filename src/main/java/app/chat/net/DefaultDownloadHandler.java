/*
 * Checks the storage permission through the interceptor, then builds, binds and starts a
 * Downloader request. The create and bind steps are public so a subclass can change them.
 */
package app.chat.net;

import android.Manifest;
import android.app.Activity;
import android.webkit.DownloadListener;
import android.webkit.WebView;

/**
 * Downloads what a page offers, unless the permission interceptor refuses it.
 */
public class DefaultDownloadHandler implements DownloadListener {
    private final Activity activity;
    private final WebView webView;
    private final PermissionRequestInterceptor permissionInterceptor;

    public DefaultDownloadHandler(Activity activity, WebView webView, PermissionRequestInterceptor permissionInterceptor) {
        this.activity = activity;
        this.webView = webView;
        this.permissionInterceptor = permissionInterceptor;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // The check uses the page's URL, not the download URL; when intercept returns true, the
        // download is dropped.
        if (permissionInterceptor != null && permissionInterceptor.intercept(webView.getUrl(),
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, "download")) {
            return;
        }
        DownloadRequest request = createDownloadRequest(url);
        bindDownloadListener(request);
        request.download(contentDisposition, mimetype, contentLength);
    }

    public DownloadRequest createDownloadRequest(String url) {
        return Downloader.with(activity).url(url);
    }

    /**
     * Empty by default; runs before download starts, so listeners attached here see the whole
     * download.
     */
    public void bindDownloadListener(DownloadRequest request) {
    }
}
