/*
 * WebViewClient that forwards each overridden event to an optional next client, so clients can be
 * chained. Without a next client, the page events are dropped, URL loads are not overridden and
 * SSL errors fall back to the platform default.
 */
package app.chat.net;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A web view client that hands the page events its subclass passes to super on to the next
 * client of the chain, if one is set.
 */
public class BaseWebViewClient extends WebViewClient {
    /**
     * Null means the events below are not forwarded.
     */
    private WebViewClient next;

    public void setNext(WebViewClient next) {
        this.next = next;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (next != null) next.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (next != null) next.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (next != null) next.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Without a next client, the platform default handles the error, which cancels the load.
        if (next != null) next.onReceivedSslError(view, handler, error);
        else super.onReceivedSslError(view, handler, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // False when no next client is set, so the web view loads the URL itself.
        return next != null && next.shouldOverrideUrlLoading(view, url);
    }
}
