/*
 * Compresses one file given by path into a new file under a cache directory, using settings from
 * Builder. Builder.load wraps the path in an InputSource that opens a FileInputStream and builds
 * an engine that copies the builder's targetDir, ignoreBy, inputs and listener. It then calls
 * compress, which picks an output file with newCacheFile and runs a CompressTask on the calling
 * thread. When no target directory is set, newCacheFile resolves the default cache directory once
 * and keeps it in cachePath. handleMessage maps message codes to CompressListener callbacks.
 */
package app.chat.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Checker;

/**
 * 压缩引擎（Builder 设置参数，load 执行）。
 */
public class CompressEngine implements Handler.Callback {
    private String cachePath;
    private List<InputSource> source;
    private boolean keepOriginal;
    private int ignoreBy;
    private CompressListener listener;

    public static class Builder {
        /**
         * Defaults to 100 and is passed unchanged to every CompressTask that compress creates.
         */
        private int ignoreBy = 100;
        private String targetDir;
        private Context context;

        private List<InputSource> inputs;
        private CompressPredicate predicate;
        private CompressListener listener;
        private RenameListener renameListener;

        public Builder(Context context) {
            this.context = context;
            inputs = new ArrayList<>();
        }

        public final CompressEngine build() {
            return new CompressEngine(this);
        }

        /**
         * Runs synchronously and returns the compressed file; an IOException from opening the path
         * or from a missing cache directory reaches the caller.
         */
        public File load(final String path) throws IOException {
            return build().compress(new InputSource() {
                @Override
                public InputStream open() throws IOException {
                    return new FileInputStream(path);
                }
            }, context);
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        public Builder setIgnoreBy(int ignoreBy) {
            this.ignoreBy = ignoreBy;
            return this;
        }
    }

    private static final String TAG = "Luban";
    private static final String DEFAULT_DISK_CACHE_DIR = "luban_disk_cache";

    private CompressEngine(Builder builder) {
        this.cachePath = builder.targetDir;
        this.ignoreBy = builder.ignoreBy;
        this.source = builder.inputs;
        this.listener = builder.listener;
        new Handler(Looper.getMainLooper(), this);
    }

    /**
     * Returns the child directory under the external cache directory, or null when there is no
     * external cache directory or the path exists as something other than a directory. mkdirs
     * returns false for a directory that already exists, so the second check is what accepts an
     * existing directory.
     */
    private static File ensureDir(Context context, String child) {
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            Log.isLoggable(TAG, Log.ERROR);
            return null;
        }
        File result = new File(cacheDir, child);
        if (!result.mkdirs() && (!result.exists() || !result.isDirectory())) {
            // File wasn't able to create a directory, or the result exists but not a directory
            return null;
        }
        return result;
    }

    private File compress(final InputSource input, Context context) throws IOException {
        // The suffix comes from Checker.SINGLE.extSuffix on the input; newCacheFile turns an empty
        // suffix into .jpg.
        CompressTask task = new CompressTask(input, newCacheFile(context, Checker.SINGLE.extSuffix(input)), keepOriginal, ignoreBy);
        return task.execute();
    }

    private File defaultCacheDir(Context context) {
        return ensureDir(context, DEFAULT_DISK_CACHE_DIR);
    }

    private File newCacheFile(Context context, String ext) throws IOException {
        // Resolved once, on first use, then kept for later files from this engine. Without a
        // usable cache directory the compression fails with an IOException.
        if (TextUtils.isEmpty(cachePath)) {
            File cacheDir = defaultCacheDir(context);
            if (cacheDir == null) {
                throw new IOException("no cache directory");
            }
            cachePath = cacheDir.getAbsolutePath();
        }
        // The name is the current milliseconds followed by a random integer from 0 to 999, e.g.
        // 1234567890123 and a random 0.4567 give 1234567890123456.jpg.
        return new File(cachePath + "/" + System.currentTimeMillis() +
                (int) (Math.random() * 1000) +
                (TextUtils.isEmpty(ext) ? ".jpg" : ext));
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    /**
     * Codes 0, 1 and 2 call onSuccess with a File, onStart, and onError with a Throwable; other
     * codes and a missing listener do nothing, and every path returns false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (listener == null) return false;

        switch (msg.what) {
            case 0:
                listener.onSuccess((File) msg.obj);
                break;
            case 1:
                listener.onStart();
                break;
            case 2:
                listener.onError((Throwable) msg.obj);
                break;
        }

        return false;
    }
}
