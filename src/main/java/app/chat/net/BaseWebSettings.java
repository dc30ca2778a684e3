/*
 * Base settings provider for the embedded browser: toSetting turns on JavaScript, DOM storage, the
 * database, the wide viewport and zoom on the web view, and setDownloader installs the listener it
 * is given. Both return this so calls can be chained; subclasses get the AgentWeb through
 * bindAgentWeb.
 */
package app.chat.net;

import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.just.agentweb.AgentWeb;

/**
 * The browser's web view settings; installs the download listener it is given.
 */
public abstract class BaseWebSettings implements WebSettingsProvider, WebListenerRegistry {

    @Override
    public WebSettingsProvider toSetting(WebView webView) {
        WebSettings settings = webView.getSettings();
        // Pages run JavaScript, and the DOM storage and database on the next lines are what their
        // scripts can use.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        // With the wide viewport, the page loads zoomed out to fit the screen's width.
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // Pinch zoom works, but without the on-screen zoom buttons.
        settings.setDisplayZoomControls(false);
        settings.setDefaultTextEncodingName("utf-8");
        return this;
    }

    @Override
    public WebListenerRegistry setDownloader(WebView view, DownloadListener downloadListener) {
        view.setDownloadListener(downloadListener);
        return this;
    }

    public abstract void bindAgentWeb(AgentWeb agentWeb);
}
