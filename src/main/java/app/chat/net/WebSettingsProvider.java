/*
 * Applies settings to a web view, returning a provider so calls chain.
 */
package app.chat.net;

import android.webkit.WebView;

/**
 * Applies the settings of a web view.
 */
public interface WebSettingsProvider {
    WebSettingsProvider toSetting(WebView webView);
}
