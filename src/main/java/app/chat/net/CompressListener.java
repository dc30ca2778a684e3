/*
 * onSuccess carries the written file, onError the failure.
 */
package app.chat.net;

import java.io.File;

/**
 * Events of an image compression.
 */
public interface CompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
