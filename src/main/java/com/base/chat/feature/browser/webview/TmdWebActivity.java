/*
 * Hosts one web page in an AgentWeb container. start() opens it with the address in the "url_key"
 * extra, and onCreate loads that address once. onCreate passes this activity's web client, chrome
 * client, permission interceptor, settings provider, UI controller and middleware clients to the
 * AgentWeb builder; the resulting agentWeb field then serves the toolbar, the popup menu, the
 * lifecycle callbacks and key handling. Page events drive the toolbar: the back controls hide
 * while the start page is shown and appear after navigating elsewhere, and the title text follows
 * the page title. The activity also registers itself with FileCompressor so F1 can shrink picked
 * images off the main thread, and it undoes that registration in onDestroy.
 */
package com.base.chat.feature.browser.webview;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.base.chat.util.FileUtil;
import com.download.library.DownloadingListener;
import com.download.library.Extra;
import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.filechooser.FileCompressor;
import com.yixun.m1695072303.R;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;

import app.chat.net.DownloadCallback;
import app.chat.net.Logger;
import app.chat.net.CompressEngine;
import app.chat.net.WebUtils;
import app.chat.net.ClipboardUtil;
import app.chat.net.MiddlewareChromeClient;
import app.chat.net.BaseActivity;
import app.chat.net.DefaultDownloadHandler;
import app.chat.net.MiddlewareWebClient;
import app.chat.net.PermissionRequestInterceptor;
import app.chat.net.DownloadRequest;
import app.chat.net.AppContext;
import app.chat.net.ToastUtils;
import app.chat.net.TmdWebActivityBinding;
import app.chat.net.BaseWebChromeClient;
import app.chat.net.AppActivity;
import app.chat.net.WebSettingsProvider;
import app.chat.net.WebListenerRegistry;
import app.chat.net.BaseWebSettings;
import app.chat.net.BaseWebViewClient;
import app.chat.net.TmdWebUIController;
import app.chat.net.WebCacheUtil;
import app.chat.net.Downloader;
import app.chat.net.TmdMiddlewareChromeClient;
import app.chat.net.TmdMiddlewareWebClient;

/**
 * Implements FileCompressor.a through F1, and View.OnClickListener for the three toolbar buttons;
 * binding is the TmdWebActivityBinding held by BaseActivity.
 */
public class TmdWebActivity extends BaseActivity<TmdWebActivityBinding> implements FileCompressor.a, View.OnClickListener {
    /**
     * Web client handed to the AgentWeb builder in onCreate; besides delegating to
     * BaseWebViewClient it times page loads, toggles the toolbar and handles a few errors and URLs
     * itself.
     */
    public BaseWebViewClient webViewClient = new BaseWebViewClient() {

        // Start time in milliseconds per URL, written in onPageStarted and read in onPageFinished;
        // a later start of the same URL overwrites the earlier entry.
        public HashMap<String, Long> pageStartTimes = new HashMap<>();

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Undoes the deferred image loading that onCreate sets before KitKat: once any page
            // finishes, automatic image loading is switched on and stays on.
            if (!agentWeb.p().a().getSettings().getLoadsImagesAutomatically()) {
                agentWeb.p().a().getSettings().setLoadsImagesAutomatically(true);
            }
            // Elapsed time is only computed when a start time was stored under this exact URL, so
            // a finish with no matching start is skipped.
            if (pageStartTimes.get(url) != null) {
                String finishLog = "  page mUrl:" + url + "  used time:" + (System.currentTimeMillis() - pageStartTimes.get(url));
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            String startLog = "mUrl:" + url + " onPageStarted  target:" + getTargetUrl();
            pageStartTimes.put(url, System.currentTimeMillis());
            // The start page matches with or without one trailing slash: with an extra of X, both
            // X and X/ hide the back button and divider, and any other URL shows them.
            // getTargetUrl is read twice here, and an empty extra shows its toast on each call.
            if (url.equals(getTargetUrl()) || url.equals(getTargetUrl() + "/")) {
                setToolbarVisibility(View.GONE);
            } else {
                setToolbarVisibility(View.VISIBLE);
            }

        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        // https请求
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            // A null handler is tolerated; otherwise the request is cancelled before super runs,
            // so the connection with the certificate error does not continue.
            if (handler != null)
                handler.cancel();
            super.onReceivedSslError(view, handler, error);
        }

        @Nullable
        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Only the legacy error callback handles 404: the page body is replaced with a fixed
            // not-found text by running a javascript: URL in the same view.
            if (errorCode == 404) {
                view.loadUrl("javascript:document.body.innerHTML=\"" + "Page NO FOUND！" + "\"");
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String viewLog = "view:" + new Gson().toJson(view.getHitTestResult());
            String urlLog = "mWebViewClient shouldOverrideUrlLoading:" + url;
            // Intent URLs naming one particular app package are consumed here: returning true
            // without calling super keeps the WebView from loading them and the base client from
            // seeing them. All other URLs go to BaseWebViewClient.
            if (url.startsWith("intent://") && url.contains("com.youku.phone")) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    };
    public PopupMenu popupMenu;
    public AgentWeb agentWeb;
    /**
     * Chrome client that mirrors each received page title into titleText; titles arriving while
     * binding is null are only logged.
     */
    public BaseWebChromeClient webChromeClient = new BaseWebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Logger.log("TmdWeb : title=" + title);
            if (binding != null) {
                binding.titleText.setText(title);
            }
        }
    };

    /**
     * Handed to the builder in onCreate; it returns false for every URL, permission set and
     * action.
     */
    public PermissionRequestInterceptor permissionRequestListener = new PermissionRequestInterceptor() {
        @Override
        public boolean intercept(String url, String[] permissions, String action) {
            String permissionLog = "mUrl:" + url + "  permission:" + new Gson().toJson(permissions) + " action:" + action;
            return false;
        }
    };

    /**
     * Hands picked files back through callback, with image files replaced by compressed copies.
     * The "system" type, a null or empty array, and URIs that cannot be turned into paths all
     * return originFile untouched and synchronously.
     */
    @Override
    public void F1(String type, Uri[] originFile, final ValueCallback<Uri[]> callback) {
        String typeLog = "compressFile type:" + type;
        if ("system".equals(type)) {
            callback.onReceiveValue(originFile);
            return;
        }
        if (originFile == null || originFile.length == 0) {
            callback.onReceiveValue(originFile);
            return;
        }
        String[] path = WebUtils.uriToPaths(getActivity(), originFile);
        if (path == null || path.length == 0) {
            callback.onReceiveValue(originFile);
            return;
        }
        // Compression runs on the shared AsyncTask pool so the UI thread is not blocked; the
        // result, and the fallback after an IOException, are posted back with
        // WebUtils.runOnUiThread.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            try {
                // finalFiles follows the order of path, and the non-image branch reads
                // originFile[i] with the same index, so uriToPaths must return one path per URI in
                // the same order.
                Uri[] finalFiles = new Uri[path.length];
                for (int i = 0; i < path.length; i++) {
                    String filePath = path[i];
                    String extension = FileUtil.getExtension(filePath);
                    String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                    // The image test uses only the file extension: MimeTypeMap maps it to a MIME
                    // type, and only types starting with "image" are compressed; an unknown
                    // extension gives an empty type and the file passes through.
                    if (!TextUtils.isEmpty(mime) && mime.startsWith("image")) {
                        File oldFile = new File(filePath);
                        // Each image gets its own CompressEngine builder; setIgnoreBy(100) is
                        // passed as it stands, the output goes into WebUtils.getCompressDir, and
                        // the new file is exposed through WebUtils.getUriForFile.
                        CompressEngine.Builder builder = CompressEngine.builder(AppContext.get());
                        builder.setIgnoreBy(100);
                        builder.setTargetDir(WebUtils.getCompressDir(AppContext.get()));
                        File newFile = builder.load(filePath);
                        String oldLog = "原文件大小：" + formatFileSize(oldFile.length());
                        String newLog = "压缩后文件大小：" + formatFileSize(newFile.length());
                        Uri uri = WebUtils.getUriForFile(AppContext.get(), newFile);
                        finalFiles[i] = uri;
                    } else {
                        finalFiles[i] = originFile[i];
                    }

                }
                WebUtils.runOnUiThread(() -> callback.onReceiveValue(finalFiles));

            } catch (IOException e) {
                // An IOException from any file abandons the whole batch: files already compressed
                // are dropped and the caller gets originFile.
                e.printStackTrace();
                WebUtils.runOnUiThread(() -> callback.onReceiveValue(originFile));
            }
        });

    }

    /**
     * Reads the "url_key" extra on every call instead of caching it; when it is missing or empty a
     * toast is shown and an empty string returned, so callers never get null.
     */
    public String getTargetUrl() {
        String url = getIntent().getStringExtra("url_key");
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show("网址为空");
            url = "";
        }
        return url;
    }

    /**
     * 用浏览器/第三方应用打开指定网址
     */
    public final void openExternalBrowser(String url) {
        if (TextUtils.isEmpty(url) || url.startsWith("file://")) {
            ToastUtils.show(url + " 该链接无法使用浏览器打开。");
            return;
        }
        // Any failure starting the ACTION_VIEW intent, such as no installed app handling the URI,
        // is caught and reported with the same toast as the refused case.
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception ignored) {
            ToastUtils.show(url + " 该链接无法使用浏览器打开。");
        }
    }

    /**
     * Picks the largest unit whose threshold the length reaches, in powers of 1024, with one
     * decimal in the default locale. 512 gives "512.0B"; 1536 is at least 1024 but under 1048576,
     * so it gives 1536/1024 = "1.5KB"; 3221225472 gives "3.0GB". Negative lengths return a fixed
     * message instead of a size.
     */
    public static String formatFileSize(long fileLen) {
        if (fileLen < 0) {
            return "shouldn't be less than zero!";
        } else if (fileLen < 1024) {
            return String.format(Locale.getDefault(), "%.1fB", (double) fileLen);
        } else if (fileLen < 1048576) {
            return String.format(Locale.getDefault(), "%.1fKB", (double) fileLen / 1024);
        } else if (fileLen < 1073741824) {
            return String.format(Locale.getDefault(), "%.1fMB", (double) fileLen / 1048576);
        } else {
            return String.format(Locale.getDefault(), "%.1fGB", (double) fileLen / 1073741824);
        }
    }

    /**
     * Middleware chrome client passed to the builder in onCreate; it adds nothing to
     * TmdMiddlewareChromeClient.
     */
    public MiddlewareChromeClient createMiddlewareChromeClient() {
        return new TmdMiddlewareChromeClient() {

        };
    }

    /**
     * Middleware web client passed to the builder in onCreate; it filters which resource errors
     * reach TmdMiddlewareWebClient.
     */
    public MiddlewareWebClient createMiddlewareWebClient() {

        return new TmdMiddlewareWebClient() {

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // -1 是 WebViewClient.ERROR_UNKNOWN，此类错误不交给上层处理
                if (request.isForMainFrame() && error.getErrorCode() != WebViewClient.ERROR_UNKNOWN) {
                    // Reached only for main-frame errors with a known code; errors on images,
                    // scripts and other subresources stop here.
                    super.onReceivedError(view, request, error);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String urlLog = "MiddlewareWebClientBase#shouldOverrideUrlLoading url:" + url;
                // Gives the same result as returning super directly: true when the base middleware
                // handles the URL, false otherwise.
                if (super.shouldOverrideUrlLoading(view, url))
                    return true;
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        };
    }

    /**
     * Settings provider that adds download handling and a private agentWeb reference; inside this
     * class that field shadows the activity's agentWeb.
     */
    public WebSettingsProvider createWebSettings() {
        return new BaseWebSettings() {
            public AgentWeb agentWeb;

            // Reads this.agentWeb, so bindAgentWeb must have run on this object first. The
            // DefaultDownloadHandler built here is passed to super in place of downloadListener,
            // and the method returns this as the registry.
            @Override
            public WebListenerRegistry setDownloader(WebView view, DownloadListener downloadListener) {
                final AppActivity activity = TmdWebActivity.this;
                activity.getActivity();
                PermissionRequestInterceptor permissionListener = agentWeb.n();
                super.setDownloader(view, new DefaultDownloadHandler(activity, view, permissionListener) {
                    @Override
                    public DownloadRequest createDownloadRequest(String url) {
                        DownloadRequest downloadRequest = Downloader.with(AppContext.get()).url(url);
                        downloadRequest.quickProgress();
                        downloadRequest.addHeader("", "");
                        downloadRequest.setForceDownload(true);

                        downloadRequest.autoOpen();
                        downloadRequest.setRetry(5);
                        downloadRequest.setTimeout(100000L);
                        return downloadRequest;
                    }

                    @Override
                    public void bindDownloadListener(DownloadRequest request) {
                        // The three overrides only delegate to DownloadCallback; onProgress is
                        // annotated to run on the main thread.
                        request.setDownloadListener(new DownloadCallback() {
                            @Override
                            public boolean onResult(Throwable exception, Uri targetUri, String path, Extra extra) {
                                return super.onResult(exception, targetUri, path, extra);
                            }

                            @Override
                            public void onStart(String path, String url, String contentDisposition, String mimetype, long contentLength, Extra extra) {
                                super.onStart(path, url, contentDisposition, mimetype, contentLength, extra);
                            }

                            @Override
                            @DownloadingListener.MainThread
                            public void onProgress(String path, long finished, long total, long speed) {
                                super.onProgress(path, finished, total, speed);
                            }
                        });
                    }
                });
                return this;
            }

            @Override
            public void bindAgentWeb(AgentWeb agentWeb) {
                this.agentWeb = agentWeb;
            }
        };
    }

    /**
     * Shows or hides the back button and its divider together, and does nothing while binding is
     * null.
     */
    public final void setToolbarVisibility(int visibility) {
        if (binding != null) {
            binding.backButton.setVisibility(visibility);
            binding.backDivider.setVisibility(visibility);
        }
    }

    /**
     * Launch entry point: puts url under "url_key", the key getTargetUrl reads, and scales the new
     * screen up from view's bounds, from 0,0 to its width and height. NEW_TASK lets act be a
     * non-activity context.
     */
    public static void start(@NonNull Context act, @NonNull View view, String url) {
        Intent intent = new Intent();
        intent.setClass(act, TmdWebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url_key", url);

        ActivityOptionsCompat options = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight());
        ContextCompat.startActivity(act, intent, options.toBundle());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three buttons route to onClick, which tells them apart by view id.
        binding.backButton.setOnClickListener(this);
        binding.finishButton.setOnClickListener(this);
        binding.moreButton.setOnClickListener(this);

        // The web content is placed in binding.webContainer, filling it in both directions; the
        // calls that follow pass the objects this class defines to the builder.
        AgentWeb.c preAgentWeb = AgentWeb.w(this).Y(binding.webContainer, -1
                        , new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .a(-1, 3);

        preAgentWeb.d(createWebSettings());
        preAgentWeb.j(webViewClient);
        preAgentWeb.i(webChromeClient);
        preAgentWeb.g(permissionRequestListener);
        preAgentWeb.h(AgentWeb.SecurityType.STRICT_CHECK);
        preAgentWeb.c(new TmdWebUIController(getActivity()));

        preAgentWeb.e(R.layout.agentweb_error_page, -1);
        preAgentWeb.k(createMiddlewareChromeClient());
        preAgentWeb.l(createMiddlewareWebClient());
        preAgentWeb.f(DefaultWebClient.OpenOtherPageWays.ASK);//打开其他应用时，弹窗咨询用户是否前往其他应用
        preAgentWeb.b();

        // The URL from getTargetUrl is loaded only here, after the builder is finished; agentWeb
        // is null until this assignment, and the menu and lifecycle methods check for that.
        AgentWeb.f builtAgentWeb = preAgentWeb.a();
        builtAgentWeb.b();
        agentWeb = builtAgentWeb.a(getTargetUrl());

        // Makes this activity the compress engine whose F1 handles picked files; onDestroy
        // replaces it with null.
        FileCompressor.getInstance().registerFileCompressEngine(this);

        // Starts hidden to match the start page; onPageStarted shows the toolbar once another URL
        // begins loading.
        setToolbarVisibility(View.GONE);

        agentWeb.p().a().setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Before KitKat, images wait until onPageFinished switches automatic loading back on; from
        // KitKat on they load with the page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            agentWeb.p().a().getSettings().setLoadsImagesAutomatically(true);
        } else {
            agentWeb.p().a().getSettings().setLoadsImagesAutomatically(false);
        }
        // The check is strictly greater than Lollipop, so API 21 itself keeps the default mixed
        // content mode.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            agentWeb.p().a().getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        agentWeb.p().a().getSettings().setBlockNetworkImage(false);// 设置是否加载网络图片,true是的话有可能有的图片显示不出来
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only logs the new configuration and its layout direction after super.
        int dir = newConfig.getLayoutDirection();
        Logger.log("TmdWebActivity onConfigurationChanged---------- newConfig " + newConfig.toString() + "direction " + dir);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The back id comes from a different R class than the other two buttons. Back finishes the
        // activity only when agentWeb.c() returns false, while the finish button always finishes.
        if (id == com.base.social.R.id.iv_back) {
            if (!agentWeb.c()) {
                finish();
            }
        } else if (id == R.id.iv_finish) {
            finish();
        } else if (id == R.id.iv_more) {
            showMoreMenu(v);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.tmd_web_activity;
    }

    /**
     * The menu is built once, anchored to the first view passed in, and reused; later calls show
     * it at that same anchor.
     */
    public final void showMoreMenu(View v) {
        if (popupMenu == null) {
            popupMenu = new PopupMenu(getActivity(), v);
            popupMenu.inflate(R.menu.tmd_web_toolbar_menu);
            popupMenu.setOnMenuItemClickListener(menuItemClickListener);
        }
        popupMenu.show();
    }

    /**
     * Returns true for the five handled items and false for any other id. The agentWeb null checks
     * cover clicks before onCreate has assigned it; shareUrl has no check and relies on its try
     * block.
     */
    public PopupMenu.OnMenuItemClickListener menuItemClickListener = new PopupMenu.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            int id = item.getItemId();
            switch (id) {
                case R.id.share_website:
                    shareUrl();
                    return true;
                case R.id.refresh:
                    if (agentWeb != null) {
                        agentWeb.o().a();
                    }
                    return true;
                case R.id.copy:
                    if (agentWeb != null) {
                        // Copies the address currently shown, which can differ from the url_key
                        // extra after navigation.
                        String url = agentWeb.p().a().getUrl();
                        if (!TextUtils.isEmpty(url)) {
                            ClipboardUtil.copy(url);
                            ToastUtils.show("复制成功：" + url);
                        } else {
                            ToastUtils.show("网址为空");
                        }
                    }
                    return true;
                case R.id.default_browser:
                    if (agentWeb != null) {
                        openExternalBrowser(agentWeb.p().a().getUrl());
                    }
                    return true;
                case R.id.default_clean:
                    clearWebCache();
                    return true;
                default:
                    return false;
            }
        }
    };

    /**
     * Runs agentWeb.d() and shows the confirmation toast before WebCacheUtil clears the disk
     * cache; with no agentWeb nothing is cleared and no toast appears.
     */
    public final void clearWebCache() {
        //清理Webview缓存数据
        if (agentWeb != null) {
            agentWeb.d();
            ToastUtils.show("已清理缓存");
            WebCacheUtil.clearDiskCache(AppContext.get());
        }
    }

    /**
     * Shares the current URL as plain text through a system chooser; any exception, including one
     * from a null agentWeb, is only printed.
     */
    public final void shareUrl() {
        try {
            String url = agentWeb.p().a().getUrl();
            if (!TextUtils.isEmpty(url)) {
                Intent sendIntent = new Intent(); //分享文字
                sendIntent.setAction(Intent.ACTION_SEND); //设置分享行为
                sendIntent.putExtra(Intent.EXTRA_TEXT, url); //添加分享内容
                sendIntent.setType("text/plain"); //纯文本分享
                sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(Intent.createChooser(sendIntent, "请选择分享方式"));
            } else {
                ToastUtils.show("网址为空");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        // JavaScript is switched off while paused and back on in onResume, and from Honeycomb on
        // the view is also paused or resumed; both methods do this before calling super.
        if (null != agentWeb && agentWeb.p().a() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                agentWeb.p().a().onPause();
            }
            agentWeb.p().a().getSettings().setJavaScriptEnabled(false);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (null != agentWeb && agentWeb.p().a() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                agentWeb.p().a().onResume();
            }
            agentWeb.p().a().getSettings().setJavaScriptEnabled(true);
        }
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys go to agentWeb.t first; when it returns true the key is consumed, otherwise the
        // activity handles it.
        if (this.agentWeb.t(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // Destruction errors are caught so the compress-engine unregistration and super.onDestroy
        // still run.
        try {
            if (agentWeb != null)
                agentWeb.q().onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Replaces the registration made in onCreate with null, after agentWeb has been torn down.
        FileCompressor.getInstance().registerFileCompressEngine(null);

        super.onDestroy();
    }
}
