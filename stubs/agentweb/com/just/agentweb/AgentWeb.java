/* Stand-in for AgentWeb (com.just.agentweb.AgentWeb): a real WebView in a frame added to the
   given parent, with a progress indicator and an error page, the clients, settings, download
   listener and permission interceptor it is given, fullscreen video and back handling; built by
   chained calls under the short names its callers use. */
package com.just.agentweb;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.just.agentweb.filechooser.FileCompressor;

import app.chat.net.BaseWebChromeClient;
import app.chat.net.BaseWebSettings;
import app.chat.net.BaseWebViewClient;
import app.chat.net.DefaultDownloadHandler;
import app.chat.net.FullscreenVideoHelper;
import app.chat.net.MiddlewareChromeClient;
import app.chat.net.MiddlewareWebClient;
import app.chat.net.PermissionRequestInterceptor;
import app.chat.net.TmdWebUIController;
import app.chat.net.WebSettingsProvider;
import app.chat.net.WebViewBackHandler;

public class AgentWeb {

    public enum SecurityType {
        STRICT_CHECK
    }

    /** The web view's holder: a() is the web view. */
    public interface WebCreator {
        WebView a();
    }

    /** a() reloads the page. */
    public interface UrlLoader {
        void a();
    }

    public interface WebLifeCycle {
        void onDestroy();
    }

    private final c builder;
    private final WebViewBackHandler backHandler;

    private AgentWeb(c builder) {
        this.builder = builder;
        backHandler = WebViewBackHandler.create(builder.webView, builder.video);
    }

    public static c w(Activity activity) {
        return new c(activity);
    }

    public WebCreator p() {
        return () -> builder.webView;
    }

    public UrlLoader o() {
        return builder.webView::reload;
    }

    public WebLifeCycle q() {
        return () -> {
            ((ViewGroup) builder.frame.getParent()).removeView(builder.frame);
            builder.webView.destroy();
        };
    }

    /** Back: leaves the fullscreen video, else goes back in the page history; false when neither. */
    public boolean c() {
        return backHandler.back();
    }

    public boolean t(int keyCode, KeyEvent event) {
        return backHandler.onKeyDown(keyCode, event);
    }

    /** Clears the web view's cache, disk files included. */
    public void d() {
        // Only the cache is cleared here, while AgentWeb's clearWebCache also clears the page
        // history and form data.
        builder.webView.clearCache(true);
    }

    public PermissionRequestInterceptor n() {
        return builder.permissionInterceptor;
    }

    /**
     * The builder. Clients are chained in front of the ones given before them; the stand-in's
     * own clients come last.
     */
    public static class c {
        private final Activity activity;
        private final WebView webView;
        private final FrameLayout frame;
        private final ProgressBar indicator;
        private final FullscreenVideoHelper video;
        private final DefaultWebClient defaultWebClient;
        private BaseWebViewClient webClient;
        private BaseWebChromeClient chromeClient;
        private WebSettingsProvider settings;
        private PermissionRequestInterceptor permissionInterceptor;

        c(Activity activity) {
            this.activity = activity;
            webView = new WebView(activity);
            frame = new FrameLayout(activity);
            frame.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setVisibility(View.GONE);
            video = new FullscreenVideoHelper(activity, webView);
            webClient = defaultWebClient = new DefaultWebClient(activity);
            chromeClient = new DefaultChromeClient();
        }

        public c Y(ViewGroup parent, int index, ViewGroup.LayoutParams params) {
            parent.addView(frame, index, params);
            return this;
        }

        /** The progress indicator: color -1 for the default, height in dp. */
        public c a(int color, int height) {
            indicator.setProgressTintList(ColorStateList.valueOf(color == -1 ? 0xFF1E88E5 : color));
            frame.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (height * activity.getResources().getDisplayMetrics().density)));
            return this;
        }

        public void d(WebSettingsProvider settings) {
            this.settings = settings;
        }

        public void j(BaseWebViewClient client) {
            client.setNext(webClient);
            webClient = client;
        }

        public void i(BaseWebChromeClient client) {
            client.setNext(chromeClient);
            chromeClient = client;
        }

        public void g(PermissionRequestInterceptor interceptor) {
            permissionInterceptor = interceptor;
        }

        /** The strict check drops the javascript bridges that old web views put in by themselves. */
        public void h(SecurityType type) {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        }

        public void c(TmdWebUIController controller) {
            defaultWebClient.uiController = controller;
        }

        /** The error page's layout; a tap on its view clickId (-1: anywhere) reloads. */
        public void e(int layout, int clickId) {
            View page = LayoutInflater.from(activity).inflate(layout, frame, false);
            page.setVisibility(View.GONE);
            (clickId == -1 ? page : page.findViewById(clickId)).setOnClickListener(v -> {
                page.setVisibility(View.GONE);
                webView.reload();
            });
            frame.addView(page);
            defaultWebClient.errorPage = page;
        }

        public void k(MiddlewareChromeClient client) {
            i(client);
        }

        public void l(MiddlewareWebClient client) {
            j(client);
        }

        public void f(DefaultWebClient.OpenOtherPageWays ways) {
            defaultWebClient.openOtherPageWays = ways;
        }

        /** Links that no app opens are not loaded. */
        public void b() {
            defaultWebClient.interceptUnknownUrl = true;
        }

        public f a() {
            webView.setWebViewClient(webClient);
            webView.setWebChromeClient(chromeClient);
            return new f(this);
        }

        private boolean intercepted(String[] permissions, String action) {
            return permissionInterceptor != null && permissionInterceptor.intercept(webView.getUrl(), permissions, action);
        }

        private class DefaultChromeClient extends BaseWebChromeClient {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                indicator.setProgress(newProgress);
                indicator.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                video.showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                video.hideCustomView();
            }

            /** Picks with the system chooser and hands the picks to the file compressor. */
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
                // The activity is cast to ComponentActivity for its result registry, and the
                // system chooser opens from params; AgentWeb runs its chooser through its own
                // activity, so any Activity works there.
                launcher[0] = ((ComponentActivity) activity).getActivityResultRegistry().register("agentweb_file_chooser",
                        new ActivityResultContracts.StartActivityForResult(), result -> {
                            launcher[0].unregister();
                            FileCompressor.getInstance().fileCompress(TextUtils.join(",", params.getAcceptTypes()),
                                    picks(result.getResultCode(), result.getData()), callback);
                        });
                launcher[0].launch(params.createIntent());
                return true;
            }

            /** The picked files: the result's ClipData items, else its data; null when nothing was picked. */
            private Uri[] picks(int resultCode, Intent data) {
                if (resultCode != Activity.RESULT_OK || data == null) {
                    return null;
                }
                ClipData clip = data.getClipData();
                if (clip == null) {
                    return data.getData() == null ? null : new Uri[]{data.getData()};
                }
                Uri[] uris = new Uri[clip.getItemCount()];
                for (int i = 0; i < uris.length; i++) {
                    uris[i] = clip.getItemAt(i).getUri();
                }
                return uris;
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                if (intercepted(request.getResources(), "onPermissionRequest")) {
                    request.deny();
                } else {
                    request.grant(request.getResources());
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // The interceptor alone decides the location grant here, with no runtime location
                // permission asked and nothing retained, whereas AgentWeb first asks the user for
                // the location permission.
                callback.invoke(origin, !intercepted(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, "location"), false);
            }
        }
    }

    /** A built browser: b() applies the settings and the download listener, a(url) loads. */
    public static class f {
        private final c builder;
        private final AgentWeb agentWeb;

        f(c builder) {
            this.builder = builder;
            agentWeb = new AgentWeb(builder);
        }

        public void b() {
            // Here d() must come before b(), while AgentWeb uses its own default settings when
            // none were set.
            builder.settings.toSetting(builder.webView);
            if (builder.settings instanceof BaseWebSettings) {
                BaseWebSettings settings = (BaseWebSettings) builder.settings;
                settings.bindAgentWeb(agentWeb);
                settings.setDownloader(builder.webView, new DefaultDownloadHandler(builder.activity, builder.webView, builder.permissionInterceptor));
            }
        }

        public AgentWeb a(String url) {
            builder.webView.loadUrl(url);
            return agentWeb;
        }
    }
}
