/*
 * Robolectric tests, run with native graphics, cover the in-app web screen. They check loading of
 * the launch URL, title and toolbar updates driven by the WebView clients, the more menu, back
 * handling, fullscreen video, and the file chooser that compresses picked images before handing
 * them to the page. The ShadowWebView returned by web() exposes the client objects, so the tests
 * call their callbacks directly instead of loading real pages. CompressEngine is also tested on
 * its own, using noisy JPEGs from jpeg() as inputs large enough to be compressed. Finally,
 * formatFileSize is checked across each of its units.
 */
package com.base.chat.feature.browser.webview;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.yixun.m1695072303.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Random;

import app.chat.net.CompressEngine;
import app.chat.net.TestServer;
import app.chat.net.WebUtils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TmdWebActivityTest {
    private static final String URL = "https://example.com/page";

    @Before
    public void setUp() throws Exception {
        TestServer.forgetFileProviderRoots();
    }

    private TmdWebActivity open(String url) {
        // The address travels in the "url_key" extra. An empty string is used later to reach the
        // empty-address toast.
        return Robolectric.buildActivity(TmdWebActivity.class, new Intent().putExtra("url_key", url)).setup().get();
    }

    private static ShadowWebView web(TmdWebActivity activity) {
        return shadowOf(activity.agentWeb.p().a());
    }

    /** A noisy JPEG of w x h pixels, far above the 100 KB that compression ignores. */
    public static File jpeg(File file, int w, int h) throws Exception {
        // Seed 1 makes the noise, and so the file, identical on every run. The alpha byte is
        // forced to 0xFF so every pixel is opaque, and random colours at quality 95 leave JPEG
        // little to squeeze, which keeps the file large.
        int[] pixels = new int[w * h];
        Random random = new Random(1);
        for (int i = 0; i < pixels.length; i++) pixels[i] = 0xFF000000 | random.nextInt(0xFFFFFF);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    @Test
    public void loadsTheUrlShowsThePageTitleAndHidesTheToolbarOnlyOnTheLaunchUrl() {
        TmdWebActivity activity = open(URL);
        WebView webView = activity.agentWeb.p().a();
        // The launch URL is loaded once during setup, and the WebView sits two parent levels below
        // R.id.ll_web_container.
        assertEquals(URL, web(activity).getLastLoadedUrl());
        assertSame(activity.findViewById(R.id.ll_web_container), ((View) webView.getParent()).getParent());

        // Starting any other page shows the back arrow and its divider. Starting the launch URL
        // with a trailing slash hides the arrow again, so the two forms count as the same page.
        web(activity).getWebViewClient().onPageStarted(webView, "https://example.com/other", null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_back).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.v_back_divider).getVisibility());
        web(activity).getWebViewClient().onPageStarted(webView, URL + "/", null);
        assertEquals(View.GONE, activity.findViewById(R.id.iv_back).getVisibility());

        // Titles reach the toolbar through the chrome client's callback, so calling that callback
        // directly is enough.
        web(activity).getWebChromeClient().onReceivedTitle(webView, "Example page");
        assertEquals("Example page", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        // A second activity opened with an empty address shows a toast.
        open("");
        assertEquals("网址为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreMenuSharesRefreshesCopiesOpensExternallyAndClearsTheCache() {
        TmdWebActivity activity = open(URL);
        activity.findViewById(R.id.iv_more).performClick();
        android.view.Menu menu = activity.popupMenu.getMenu();
        // The menu holds five items. Each one is fired through the stored listener rather than by
        // clicks inside the popup.
        assertEquals(5, menu.size());

        activity.menuItemClickListener.onMenuItemClick(menu.findItem(R.id.share_website));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing wraps a text intent in a chooser, so the URL is read from the inner intent.
        assertEquals(URL, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        activity.menuItemClickListener.onMenuItemClick(menu.findItem(R.id.refresh));
        assertEquals(1, web(activity).getReloadInvocations());

        activity.menuItemClickListener.onMenuItemClick(menu.findItem(R.id.copy));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(URL, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功：" + URL, ShadowToast.getTextOfLatestToast());

        activity.menuItemClickListener.onMenuItemClick(menu.findItem(R.id.default_browser));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(URL), view.getData());
        // Loading a file URL changes the current address. Opening that address externally is
        // refused with a toast naming it, and the null from getNextStartedActivity shows that no
        // activity was started.
        activity.agentWeb.p().a().loadUrl("file:///sdcard/a.html");
        activity.menuItemClickListener.onMenuItemClick(menu.findItem(R.id.default_browser));
        assertEquals("file:///sdcard/a.html 该链接无法使用浏览器打开。", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // A directory is created under WebView/Cache so the test can see that clearing removes it,
        // in addition to the WebView's own clearCache call.
        File cached = new File(activity.getCacheDir(), "WebView/Cache/data_1");
        cached.getParentFile().mkdirs();
        assertTrue(cached.getParentFile().exists());
        activity.menuItemClickListener.onMenuItemClick(menu.findItem(R.id.default_clean));
        assertTrue(web(activity).wasClearCacheCalled());
        assertFalse(cached.getParentFile().exists());
        assertEquals("已清理缓存", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backGoesBackInThePageHistoryElseFinishesAndCloseFinishes() {
        TmdWebActivity activity = open(URL);
        web(activity).setCanGoBack(true);
        // Both key-down and key-up are dispatched, matching a real press. With history available,
        // one press causes one goBack and the activity stays open.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, web(activity).getGoBackInvocations());
        // The toolbar back arrow follows the same rule, which gives a second goBack.
        activity.findViewById(R.id.iv_back).performClick();
        assertEquals(2, web(activity).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // Without history, the same back press finishes the activity. The close button finishes it
        // whatever the history.
        web(activity).setCanGoBack(false);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());

        TmdWebActivity other = open(URL);
        other.findViewById(R.id.iv_finish).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void fileChooserCompressesImagesAndPassesOtherFilesAndSystemPicksBack() throws Exception {
        TmdWebActivity activity = open(URL);
        // One-slot arrays let the lambdas store the result that the assertions read.
        Uri[][] result = new Uri[1][];
        Uri[] picks = {Uri.parse("content://media/1")};
        // A "system" pick is expected back as the very same array, and an empty image pick as an
        // empty array, both already set when the call returns.
        activity.F1("system", picks, files -> result[0] = files);
        assertSame(picks, result[0]);
        activity.F1("image/*", new Uri[0], files -> result[0] = files);
        assertEquals(0, result[0].length);

        Context context = RuntimeEnvironment.getApplication();
        File photo = jpeg(new File(context.getCacheDir(), "photo.jpg"), 1200, 900);
        File text = new File(context.getCacheDir(), "notes.txt");
        new FileOutputStream(text).close();
        Uri textUri = Uri.fromFile(text);
        result[0] = null;
        // A 1200x900 photo and an empty text file are picked together. The result arrives later,
        // so the test waits for the callback before reading it.
        activity.F1("*/*", new Uri[]{Uri.fromFile(photo), textUri}, files -> result[0] = files);
        TestServer.waitFor(() -> result[0] != null);

        // The compressed file is looked up in the compress dir by the URI's last segment. Its URI
        // must equal the file-provider URI for that file, the file must be smaller than the
        // source, and the text file's URI must come back unchanged in second place.
        File compressed = new File(WebUtils.getCompressDir(context), result[0][0].getLastPathSegment());
        assertEquals(WebUtils.getUriForFile(context, compressed), result[0][0]);
        assertTrue(compressed.length() > 0 && compressed.length() < photo.length());
        assertArrayEquals(new Uri[]{result[0][0], textUri}, result[0]);
    }

    /** Opens the page's file chooser for images and answers the system picker with the result given. */
    private static Uri[] choose(TmdWebActivity activity, int resultCode, Intent data) throws Exception {
        Uri[][] result = new Uri[1][];
        // The done flag is needed because a cancelled pick answers null, and the result slot alone
        // could not tell that apart from no answer yet.
        boolean[] done = {false};
        web(activity).getWebChromeClient().onShowFileChooser(activity.agentWeb.p().a(), files -> {
            result[0] = files;
            done[0] = true;
        }, new WebChromeClient.FileChooserParams() {
            // The params ask for several images, and createIntent supplies the GET_CONTENT intent
            // that the chooser is expected to start.
            public int getMode() { return MODE_OPEN_MULTIPLE; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"); }
        });
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // The picker's result is fed back to the activity as if the system picker had returned it.
        shadowOf(activity).receiveResult(picker.intent, resultCode, data);
        TestServer.waitFor(() -> done[0]);
        return result[0];
    }

    @Test
    public void pageFileChooserHandsTheSystemPicksBackWithContentImagesCompressed() throws Exception {
        TmdWebActivity activity = open(URL);
        Context context = RuntimeEnvironment.getApplication();
        File photo = jpeg(new File(context.getCacheDir(), "pick.jpg"), 1200, 900);
        Intent picked = new Intent();
        // The pick arrives as ClipData holding a content URI for the photo, and it comes back as a
        // smaller compressed copy.
        picked.setClipData(ClipData.newRawUri(null, WebUtils.getUriForFile(context, photo)));
        Uri[] result = choose(activity, Activity.RESULT_OK, picked);
        File compressed = new File(WebUtils.getCompressDir(context), result[0].getLastPathSegment());
        assertTrue(compressed.length() > 0 && compressed.length() < photo.length());

        Uri file = Uri.fromFile(new File(context.getCacheDir(), "notes.txt"));
        // A single file URI in the data field is passed back unchanged, and a cancelled picker
        // gives null.
        assertArrayEquals(new Uri[]{file}, choose(activity, Activity.RESULT_OK, new Intent().setData(file)));
        assertNull(choose(activity, Activity.RESULT_CANCELED, null));
    }

    @Test
    public void fullscreenVideoIsUndoneByBackBeforeThePageHistory() {
        TmdWebActivity activity = open(URL);
        WebView webView = activity.agentWeb.p().a();
        View video = new View(activity);
        boolean[] hidden = {false};
        // The first custom view becomes the fullscreen view. A second view offered while it is
        // showing is turned away at once through its own hide callback.
        web(activity).getWebChromeClient().onShowCustomView(video, () -> hidden[0] = true);
        boolean[] second = {false};
        web(activity).getWebChromeClient().onShowCustomView(new View(activity), () -> second[0] = true);
        assertTrue(second[0]);
        // Fullscreen forces landscape, keeps the screen on, hides the WebView and shows the
        // container that holds the video.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(View.GONE, webView.getVisibility());
        assertEquals(View.VISIBLE, ((View) video.getParent()).getVisibility());

        // Even with page history available, the first back step only leaves fullscreen. The first
        // hide callback runs and goBack is not called. Orientation, the screen flag and WebView
        // visibility are restored, and the video is detached.
        web(activity).setCanGoBack(true);
        assertTrue(activity.agentWeb.c());
        assertTrue(hidden[0]);
        assertEquals(0, web(activity).getGoBackInvocations());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, activity.getRequestedOrientation());
        assertEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(null, video.getParent());

        // Only the next back step goes back in history. Once no history is left it reports false.
        assertTrue(activity.agentWeb.c());
        assertEquals(1, web(activity).getGoBackInvocations());
        web(activity).setCanGoBack(false);
        assertFalse(activity.agentWeb.c());
    }

    @Test
    public void loadCompressesLargeImagesIntoTheTargetDirAndCopiesSmallOnes() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getCacheDir(), "out");
        dir.mkdirs();
        // A 3000x1000 JPEG comes out 1500 pixels wide, half its width. The output is named by a 14
        // to 16 digit number with .jpg and is smaller than the source.
        File large = jpeg(new File(context.getCacheDir(), "large"), 3000, 1000);
        File out = CompressEngine.builder(context).setTargetDir(dir.getPath()).load(large.getPath());
        assertEquals(dir, out.getParentFile());
        assertTrue(out.getName(), out.getName().matches("\\d{14,16}\\.jpg"));
        assertTrue(out.length() < large.length());
        byte[] bytes = Files.readAllBytes(out.toPath());
        assertEquals(1500, BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getWidth());

        File small = new File(context.getCacheDir(), "small");
        try (FileOutputStream stream = new FileOutputStream(small)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        // With the ignore threshold set to 1, the 40x40 PNG is copied byte for byte and keeps its
        // .png extension.
        File copy = CompressEngine.builder(context).setTargetDir(dir.getPath()).setIgnoreBy(1).load(small.getPath());
        assertTrue(copy.getName().endsWith(".png"));
        assertArrayEquals(Files.readAllBytes(small.toPath()), Files.readAllBytes(copy.toPath()));

        // Without a target dir, load relies on the external cache dir, so a context that returns
        // null for it makes load throw IOException.
        Context noExternalCache = new ContextWrapper(context) {
            @Override
            public File getExternalCacheDir() {
                return null;
            }
        };
        assertThrows(IOException.class, () -> CompressEngine.builder(noExternalCache).load(large.getPath()));
    }

    @Test
    public void formatFileSizeUsesBinaryUnits() {
        // A value of -1 yields a message instead of a size. The other values divide by 1024 per
        // unit, each shown with one decimal: 1536/1024 gives 1.5KB, 1048576 is 1024² so 1.0MB, and
        // 2<<30 is 2·2^30 so 2.0GB.
        assertEquals("shouldn't be less than zero!", TmdWebActivity.formatFileSize(-1));
        assertEquals("512.0B", TmdWebActivity.formatFileSize(512));
        assertEquals("1.5KB", TmdWebActivity.formatFileSize(1536));
        assertEquals("1.0MB", TmdWebActivity.formatFileSize(1048576));
        assertEquals("2.0GB", TmdWebActivity.formatFileSize(2L << 30));
    }
}
