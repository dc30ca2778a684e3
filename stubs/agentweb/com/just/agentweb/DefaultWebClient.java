/* Stand-in for AgentWeb's default web client (com.just.agentweb.DefaultWebClient), last in the
   chain: hands links of other apps to them (asking first), holds back links nothing opens, and
   shows the error page on a main frame error. */
package com.just.agentweb;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import java.net.URISyntaxException;

import app.chat.net.BaseWebViewClient;
import app.chat.net.TmdWebUIController;

public class DefaultWebClient extends BaseWebViewClient {

    public enum OpenOtherPageWays {
        ASK
    }

    private final Activity activity;
    TmdWebUIController uiController;
    OpenOtherPageWays openOtherPageWays;
    boolean interceptUnknownUrl;
    View errorPage;

    DefaultWebClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null || scheme.matches("https?|file|about|data|javascript|blob")) {
            return super.shouldOverrideUrlLoading(view, url);
        }
        Intent intent;
        try {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        } catch (URISyntaxException e) {
            return interceptUnknownUrl;
        }
        PackageManager pm = activity.getPackageManager();
        ResolveInfo app = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (app == null) {
            return interceptUnknownUrl;
        }
        Runnable open = () -> activity.startActivity(intent);
        if (openOtherPageWays == OpenOtherPageWays.ASK && uiController != null) {
            uiController.onOpenPagePrompt(app.loadLabel(pm).toString(), open);
        } else {
            open.run();
        }
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (errorPage != null) {
            errorPage.setVisibility(View.VISIBLE);
        }
        super.onReceivedError(view, errorCode, description, failingUrl);
    }
}
