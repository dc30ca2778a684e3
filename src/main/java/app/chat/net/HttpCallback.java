/*
 * Subclasses override the outermost hook they need: onResult and onFailure for plain handling, or
 * onSuccess(T) and onError(String) to replace the default chain.
 */
package app.chat.net;

import com.lzy.okgo.request.base.Request;
import com.oblaria.httpclient.model.BaseResp;

/**
 * The callback of a BaseReq: an ok reply's data reaches onSuccess (then onResult), a reply that
 * is not ok or a failed call reaches onError with its message (then onFailure); a failed call's
 * message is ErrorMessageFormatter's.
 */
public class HttpCallback<T> extends JsonCallback<BaseResp<T>> {

    @Override
    public void onStart(Request<BaseResp<T>, ? extends Request> request) {
        // Hands the request to onRequestStart, the hook subclasses override, before the call goes
        // out.
        onRequestStart(request);
    }

    public void onRequestStart(Request<BaseResp<T>, ? extends Request> request) {
    }

    @Override
    public void onSuccess(ResponseWrapper<BaseResp<T>> response) {
        // The body is what JsonCallback.convertResponse produced; a reply that is not ok still
        // arrives here, because convertResponse does not throw for an HttpCallback.
        BaseResp<T> resp = response.body();
        if (resp.isOk()) {
            onSuccess(resp.getData());
        } else {
            onError(resp.getMsg());
        }
    }

    @Override
    public void onError(ResponseWrapper<BaseResp<T>> response) {
        onError(ErrorMessageFormatter.formatErrorMessage(response));
    }

    /**
     * Overriding this, as MainPresenter does, means onResult is never called.
     */
    public void onSuccess(T data) {
        onResult(data);
    }

    public void onResult(T data) {
    }

    public void onError(String message) {
        onFailure(message);
    }

    public void onFailure(String message) {
    }
}
