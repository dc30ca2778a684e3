/* Stand-in for the download library's task (com.download.library.Extra): one download's
   settings, run on the system DownloadManager, with progress polled on the main thread. */
package com.download.library;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.webkit.URLUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Extra {
    protected final Context context;
    protected final String url;
    protected final Map<String, String> headers = new HashMap<>();
    protected boolean quickProgress;
    protected boolean forceDownload;
    protected boolean autoOpen;
    protected int retry;
    protected long timeout = 600000L;
    protected DownloadingListener listener;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private DownloadManager manager;
    private String fileName;
    private String path;
    private String mimetype;
    private long id;
    private long lastBytes;
    private long lastChange;

    protected Extra(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    /**
     * Enqueues the download into the app's external Download folder; a forced download may use
     * metered and roaming networks.
     */
    public void download(String contentDisposition, String mimetype, long contentLength) {
        manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        this.mimetype = mimetype;
        fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
        path = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName).getPath();
        enqueue();
        if (listener != null) {
            listener.onStart(path, url, contentDisposition, mimetype, contentLength, this);
        }
    }

    private void enqueue() {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setMimeType(mimetype)
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName)
                .setAllowedOverMetered(forceDownload)
                .setAllowedOverRoaming(forceDownload)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // DownloadManager would send a nameless header as a broken line
            if (!header.getKey().isEmpty()) {
                request.addRequestHeader(header.getKey(), header.getValue());
            }
        }
        id = manager.enqueue(request);
        lastBytes = 0;
        lastChange = SystemClock.uptimeMillis();
        handler.postDelayed(this::poll, quickProgress ? 200 : 1000);
    }

    /** A running download without progress for timeout ms counts as failed; failures retry. */
    private void poll() {
        int status;
        long done;
        long total;
        try (Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id))) {
            if (!cursor.moveToFirst()) {
                finish(new IOException("download removed: " + url));
                return;
            }
            status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            done = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
        }
        long now = SystemClock.uptimeMillis();
        boolean stalled = status == DownloadManager.STATUS_RUNNING && done == lastBytes && now - lastChange > timeout;
        if (status == DownloadManager.STATUS_SUCCESSFUL) {
            finish(null);
            return;
        }
        if (status == DownloadManager.STATUS_FAILED || stalled) {
            manager.remove(id);
            // Each retry removes the entry and downloads the whole file again as a new entry,
            // whereas the library's own engine resumes from the bytes already written where the
            // server accepts ranges.
            if (retry-- > 0) {
                enqueue();
            } else {
                finish(new IOException((stalled ? "download timed out: " : "download failed: ") + url));
            }
            return;
        }
        if (done != lastBytes) {
            if (listener != null) {
                listener.onProgress(path, done, total, (done - lastBytes) * 1000 / Math.max(1, now - lastChange));
            }
            lastBytes = done;
            lastChange = now;
        }
        handler.postDelayed(this::poll, quickProgress ? 200 : 1000);
    }

    private void finish(Throwable exception) {
        Uri uri = exception == null ? manager.getUriForDownloadedFile(id) : null;
        boolean handled = listener != null && listener.onResult(exception, uri, path, this);
        if (!handled && uri != null && autoOpen) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, mimetype)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
            } catch (ActivityNotFoundException ignored) {
                // nothing on the device opens this type; the file stays in Download
            }
        }
    }
}
