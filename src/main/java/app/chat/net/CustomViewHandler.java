/*
 * Takes the view and callback a WebChromeClient passes for fullscreen content; hideCustomView
 * undoes it.
 */
package app.chat.net;

import android.view.View;
import android.webkit.WebChromeClient;

/**
 * Shows and hides a page's fullscreen custom view (e.g. a video).
 */
public interface CustomViewHandler {
    void showCustomView(View view, WebChromeClient.CustomViewCallback callback);

    void hideCustomView();
}
