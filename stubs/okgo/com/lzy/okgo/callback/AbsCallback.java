package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import app.chat.net.ResponseWrapper;

/**
 * Stand-in for OkGo's callback: converts the HTTP response into T and hears of the call's steps
 * on the main thread.
 */
public abstract class AbsCallback<T> {

    public abstract T convertResponse(okhttp3.Response response) throws Throwable;

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(ResponseWrapper<T> response);

    public void onCacheSuccess(ResponseWrapper<T> response) {
    }

    public void onError(ResponseWrapper<T> response) {
    }

    public void onFinish() {
    }

    public void onUploadProgress(Progress progress) {
    }

    /**
     * This stub's requests never call this method, while OkGo reports download progress to it.
     */
    public void onDownloadProgress(Progress progress) {
    }
}
