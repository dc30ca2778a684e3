/*
 * Thin static wrappers over OkGo. They return its request builders for the url, which callers then
 * configure and execute.
 */
package app.chat.net;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

/**
 * Makes the app's HTTP requests.
 */
public class NetRequestManager {

    public static <T> GetRequest<T> get(String url) {
        return OkGo.get(url);
    }

    public static <T> PostRequest<T> post(String url) {
        return OkGo.post(url);
    }
}
