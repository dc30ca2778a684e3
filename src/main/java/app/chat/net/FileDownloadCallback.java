/*
 * HTTP callback whose convertResponse streams the response body into a cache file; subclasses
 * supply the result handlers.
 */
package app.chat.net;

import com.lzy.okgo.callback.AbsCallback;

import java.io.File;

import okio.BufferedSink;
import okio.Okio;

/**
 * A download saved in the app's cache folder under the given file name.
 */
public abstract class FileDownloadCallback extends AbsCallback<File> {
    private final String fileName;

    public FileDownloadCallback(String fileName) {
        this.fileName = fileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        // An existing file of the same name is overwritten, because Okio.sink opens the file
        // without appending.
        File file = new File(AppContext.get().getCacheDir(), fileName);
        // try-with-resources closes the sink, which flushes the buffer, even when writeAll throws.
        try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
            sink.writeAll(response.body().source());
        }
        return file;
    }
}
