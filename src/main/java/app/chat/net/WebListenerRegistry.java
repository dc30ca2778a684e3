/*
 * Installs a download listener on a web view, returning a registry so calls chain.
 */
package app.chat.net;

import android.webkit.DownloadListener;
import android.webkit.WebView;

/**
 * Installs the listeners of a web view.
 */
public interface WebListenerRegistry {
    WebListenerRegistry setDownloader(WebView view, DownloadListener downloadListener);
}
