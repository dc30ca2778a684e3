/*
 * Turns a BaseReq into an OkGo POST and runs it. request builds the POST. execute and post run it
 * asynchronously with a JsonCallback set to the request's body type. executeSync runs it on the
 * calling thread and returns the wrapped outcome.
 */
package app.chat.net;

import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.oblaria.httpclient.model.BaseReq;
import com.oblaria.httpclient.model.BaseResp;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Sends BaseReqs to the server whose base URL is the "base_url" setting: a JSON body when the
 * request has one, else its parameters and files as a multipart or form POST.
 */
public class RequestExecutor {

    public static final String KEY_BASE_URL = "base_url";

    public static String getBaseUrl() {
        // Gives an empty string when no base URL was ever stored.
        return SpUtils.getString(KEY_BASE_URL, "");
    }

    public static <T> void execute(BaseReq<T> req, JsonCallback<BaseResp<T>> callback) {
        // The type has to be set before the call runs, so that the callback knows what to parse
        // the body into.
        callback.setType(req.bodyType());
        RequestExecutor.<BaseResp<T>>request(req).execute(callback);
    }

    public static <T> void post(BaseReq<T> req, PostCallback<T> callback) {
        execute(req, callback);
    }

    public static <T> ResponseWrapper<BaseResp<T>> executeSync(BaseReq<T> req) {
        // an HttpCallback converts a reply that is not ok too: the callers read its message
        JsonCallback<BaseResp<T>> converter = new HttpCallback<>();
        converter.setType(req.bodyType());
        return RequestExecutor.<BaseResp<T>>request(req).executeSync(converter);
    }

    static <R> Request<R, ?> request(BaseReq<?> req) {
        PostRequest<R> request = NetRequestManager.<R>post(req.url()).tag(req.getCancelTag()).cacheMode(req.getCacheMode());
        String json = req.getJson();
        if (json != null) {
            // A JSON body takes priority: the request's params and files are then not sent at all.
            return request.upJson(json);
        }
        putParams(request, req);
        for (Map.Entry<String, File> file : req.files().entrySet()) {
            // A single file goes into a one-element list, so both maps use the same addFileParams
            // call.
            request.addFileParams(file.getKey(), Collections.singletonList(file.getValue()));
        }
        for (Map.Entry<String, List<File>> files : req.fileList().entrySet()) {
            request.addFileParams(files.getKey(), files.getValue());
        }
        return request;
    }

    /**
     * Parameters with a null value are left out.
     */
    public static void putParams(Request<?, ?> request, BaseReq<?> req) {
        for (Map.Entry<String, String> param : req.params().entrySet()) {
            // For example, params {a:"1", b:null} send only a=1.
            if (param.getValue() != null) {
                request.params(param.getKey(), param.getValue());
            }
        }
    }
}
