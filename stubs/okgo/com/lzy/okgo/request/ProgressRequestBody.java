package com.lzy.okgo.request;

import android.os.SystemClock;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Stand-in part of OkGo: a request body that reports the bytes written as upload progress.
 */
class ProgressRequestBody extends RequestBody {

    private final RequestBody body;
    private final Request<?, ?> request;

    ProgressRequestBody(RequestBody body, Request<?, ?> request) {
        this.body = body;
        this.request = request;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        final Progress progress = new Progress();
        progress.totalSize = contentLength();
        final long start = SystemClock.elapsedRealtime();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                progress.currentSize += byteCount;
                progress.fraction = progress.totalSize > 0 ? progress.currentSize * 1f / progress.totalSize : 0;
                long millis = Math.max(1, SystemClock.elapsedRealtime() - start);
                progress.speed = progress.currentSize * 1000 / millis;
                // Progress is posted on every write with no throttling, whereas OkGo spaces these
                // updates out in time.
                request.uploadProgress(progress);
            }
        });
        body.writeTo(counting);
        counting.flush();
    }
}
