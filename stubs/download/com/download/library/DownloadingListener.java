/* Stand-in for the download library's listener (com.download.library.DownloadingListener): the
   events of one download, on the main thread. */
package com.download.library;

import android.net.Uri;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public interface DownloadingListener {

    @Retention(RetentionPolicy.SOURCE)
    @Target(ElementType.METHOD)
    @interface MainThread {
    }

    void onStart(String path, String url, String contentDisposition, String mimetype, long contentLength, Extra extra);

    void onProgress(String path, long finished, long total, long speed);

    /** True when the listener handled the result itself (no auto open). */
    boolean onResult(Throwable exception, Uri targetUri, String path, Extra extra);
}
