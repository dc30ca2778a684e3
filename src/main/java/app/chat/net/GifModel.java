/*
 * MediaRepository backed by server requests: each method builds its request and runs it through
 * RequestExecutor, wrapping the ResponseCallback in Forward.
 */
package app.chat.net;

import androidx.annotation.NonNull;

import com.oblaria.httpclient.model.request.GifDeleteReq;
import com.oblaria.httpclient.model.request.GifListReq;
import com.oblaria.httpclient.model.request.UploadGifBatchReq;
import com.oblaria.httpclient.model.response.GifListResp;

import java.io.File;
import java.util.List;

/**
 * The saved GIFs on the server: pages of them, a batch upload, and deletion by ids.
 */
public class GifModel extends MediaRepository {

    /**
     * A String because GifListReq takes its paging as text; every page asks for 30 GIFs.
     */
    private static final String PAGE_SIZE = "30";

    @Override
    public void uploadFiles(@NonNull List<File> files, @NonNull ResponseCallback<String> callback) {
        RequestExecutor.execute(new UploadGifBatchReq(files), new Forward<>(callback));
    }

    @Override
    public void loadGifList(int page, @NonNull ResponseCallback<GifListResp> callback) {
        // The page number is sent as text exactly as given, e.g. page 2 as "2".
        RequestExecutor.execute(new GifListReq(String.valueOf(page), PAGE_SIZE), new Forward<>(callback));
    }

    @Override
    public void deleteGifs(@NonNull String ids, @NonNull ResponseCallback<Boolean> callback) {
        // ids is a single String, so several ids travel as one value in the form GifDeleteReq
        // expects.
        RequestExecutor.execute(new GifDeleteReq(ids), new Forward<>(callback));
    }
}
