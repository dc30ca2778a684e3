/*
 * Abstract contract for media operations, each reporting its result asynchronously through a
 * ResponseCallback: uploading a list of files, loading one page of GIFs, and deleting GIFs given
 * as one id string.
 */
package app.chat.net;

import androidx.annotation.NonNull;

import com.oblaria.httpclient.model.response.GifListResp;

import java.io.File;
import java.util.List;

public abstract class MediaRepository extends DataCallback {
    public abstract void uploadFiles(
            @NonNull List<File> files,
            @NonNull ResponseCallback<String> callback
    );

    public abstract void loadGifList(
            int page,
            @NonNull ResponseCallback<GifListResp> callback
    );

    public abstract void deleteGifs(
            @NonNull String ids,
            @NonNull ResponseCallback<Boolean> callback
    );
}
