/* Stand-in for AgentWeb's file chooser compressor (com.just.agentweb.filechooser.FileCompressor):
   hands the files picked in a page's file chooser to the registered engine. */
package com.just.agentweb.filechooser;

import android.net.Uri;
import android.webkit.ValueCallback;

public class FileCompressor {
    private static final FileCompressor INSTANCE = new FileCompressor();
    private a engine;

    /** An engine that hands callback the files to upload, given the chooser's type and picks. */
    public interface a {
        void F1(String type, Uri[] files, ValueCallback<Uri[]> callback);
    }

    public static FileCompressor getInstance() {
        return INSTANCE;
    }

    public void registerFileCompressEngine(a engine) {
        this.engine = engine;
    }

    public void fileCompress(String type, Uri[] files, ValueCallback<Uri[]> callback) {
        if (engine == null) {
            callback.onReceiveValue(files);
        } else {
            engine.F1(type, files, callback);
        }
    }
}
