/*
 * Entry point for downloads: with() wraps a Context and url() opens a new DownloadRequest on it.
 */
package app.chat.net;

import android.content.Context;

/**
 * Starts download requests on the application context.
 */
public class Downloader {
    private final Context context;

    private Downloader(Context context) {
        // Keeping the application context means a request never holds on to an Activity passed to
        // with().
        this.context = context.getApplicationContext();
    }

    public static Downloader with(Context context) {
        return new Downloader(context);
    }

    public DownloadRequest url(String url) {
        return new DownloadRequest(context, url);
    }
}
