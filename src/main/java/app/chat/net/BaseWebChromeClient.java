/*
 * WebChromeClient that forwards each overridden event to an optional next client, so clients can
 * be chained. Without a next client, most events are dropped; the file chooser returns false and
 * permission requests fall back to the platform default.
 */
package app.chat.net;

import android.net.Uri;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A chrome client that hands the page events its subclass passes to super on to the next client
 * of the chain, if one is set.
 */
public class BaseWebChromeClient extends WebChromeClient {
    /**
     * Null means the events below are not forwarded.
     */
    private WebChromeClient next;

    public void setNext(WebChromeClient next) {
        this.next = next;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (next != null) next.onReceivedTitle(view, title);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (next != null) next.onProgressChanged(view, newProgress);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (next != null) next.onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        if (next != null) next.onHideCustomView();
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // False when no next client is set, telling the web view the file callback will not be
        // called.
        return next != null && next.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // Without a next client, the platform default handles the request, which denies it.
        if (next != null) next.onPermissionRequest(request);
        else super.onPermissionRequest(request);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Without a next client the prompt is not answered.
        if (next != null) next.onGeolocationPermissionsShowPrompt(origin, callback);
    }
}
