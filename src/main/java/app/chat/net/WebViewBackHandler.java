/*
 * Turns a back press into a chain of fallbacks: the interceptor first, then the WebView's own
 * history.
 */
package app.chat.net;

import android.view.KeyEvent;
import android.webkit.WebView;

/**
 * 返回事件处理
 */
public class WebViewBackHandler implements KeyBackHandler {
    public WebView webView = null;
    public EventInterceptor handler = null;

    public WebViewBackHandler(WebView webView, EventInterceptor handler) {
        this.webView = webView;
        this.handler = handler;
    }

    @Override
    public boolean back() {
        // An interceptor, such as one hiding a fullscreen custom view, consumes the press by
        // returning true, so the page is not navigated back at the same time.
        if (handler != null && handler.event()) {
            return true;
        }

        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        // False leaves the press to the caller.
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return back();
        }

        return false;
    }

    public static final WebViewBackHandler create(WebView webView, EventInterceptor handler) {
        return new WebViewBackHandler(webView, handler);
    }
}
