/*
 * Shows a web page: start puts the URL into the intent, and onCreate makes a WebView the whole
 * content and loads that URL.
 */
package com.oblaria.androidutils.feature.browser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import app.chat.net.AppActivity;

/**
 * Shows the page at a URL in a WebView; links open in the same view.
 */
public class TmdBrowserActivity extends AppActivity {
    private static final String EXTRA_URL = "url";

    public static void start(Activity activity, String url) {
        activity.startActivity(new Intent(activity, TmdBrowserActivity.class).putExtra(EXTRA_URL, url));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // With a plain WebViewClient set, clicked links load inside this WebView rather than being
        // handed to another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
