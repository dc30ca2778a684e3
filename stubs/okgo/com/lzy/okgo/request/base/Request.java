package com.lzy.okgo.request.base;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.exception.HttpException;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.chat.net.ResponseWrapper;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Okio;

/**
 * Stand-in for OkGo's base request: url, parameters, files, tag and cache mode; runs the call
 * with a callback (answered on the main thread) or synchronously. With REQUEST_FAILED_READ_CACHE
 * each successful reply is kept in the app's cache dir and a failed call is answered from it.
 */
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    protected final LinkedHashMap<String, List<File>> files = new LinkedHashMap<>();
    private Object tag;
    private CacheMode cacheMode = CacheMode.NO_CACHE;
    private AbsCallback<T> callback;

    protected Request(String url) {
        this.url = url;
    }

    protected abstract okhttp3.Request.Builder build();

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R addFileParams(String key, List<File> fileList) {
        files.computeIfAbsent(key, k -> new ArrayList<>()).addAll(fileList);
        return (R) this;
    }

    public void uploadProgress(final Progress progress) {
        if (callback != null) {
            OkGo.getInstance().getDelivery().post(() -> callback.onUploadProgress(progress));
        }
    }

    /**
     * Runs the call on OkHttp's threads; onStart, then onSuccess, onCacheSuccess or onError, then
     * onFinish reach the callback on the main thread.
     */
    public void execute(final AbsCallback<T> callback) {
        this.callback = callback;
        callback.onStart(this);
        Call call;
        try {
            call = newCall();
        } catch (RuntimeException e) {
            deliver(callback, failed(callback, e, null));
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, failed(callback, e, null));
            }

            @Override
            public void onResponse(Call call, Response response) {
                deliver(callback, convert(callback, response));
            }
        });
    }

    /**
     * Runs the call on this thread and returns its outcome, converted by the callback; no
     * callback method is called.
     */
    public ResponseWrapper<T> executeSync(AbsCallback<T> converter) {
        try {
            return convert(converter, newCall().execute());
        } catch (IOException | RuntimeException e) {
            return failed(converter, e, null);
        }
    }

    private Call newCall() {
        return OkGo.getInstance().getOkHttpClient().newCall(build().tag(tag).build());
    }

    private ResponseWrapper<T> convert(AbsCallback<T> converter, Response response) {
        try {
            if (!response.isSuccessful()) {
                return failed(converter, new HttpException(response.code(), response.message()), response);
            }
            // The whole body is read into memory before conversion so that it can be both
            // converted and cached. OkGo instead hands the converter the streaming response, which
            // lets a file download be written as it is read.
            byte[] bytes = response.body().bytes();
            T body = converter.convertResponse(response.newBuilder().body(ResponseBody.create(response.body().contentType(), bytes)).build());
            if (cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE) {
                Okio.buffer(Okio.sink(cacheFile())).write(bytes).close();
            }
            return ResponseWrapper.success(body, response, false);
        } catch (Throwable e) {
            return ResponseWrapper.error(e, response);
        }
    }

    private ResponseWrapper<T> failed(AbsCallback<T> converter, Throwable e, Response response) {
        File cached = cacheFile();
        if (cacheMode == CacheMode.REQUEST_FAILED_READ_CACHE && cached.exists()) {
            try {
                Response fromCache = new Response.Builder().request(build().build()).protocol(Protocol.HTTP_1_1)
                        .code(200).message("OK")
                        .body(ResponseBody.create(MediaType.get("application/json"), Okio.buffer(Okio.source(cached)).readByteArray()))
                        .build();
                return ResponseWrapper.success(converter.convertResponse(fromCache), fromCache, true);
            } catch (Throwable ignored) {
                // an unreadable cache entry counts as none
            }
        }
        return ResponseWrapper.error(e, response);
    }

    private void deliver(final AbsCallback<T> callback, final ResponseWrapper<T> response) {
        OkGo.getInstance().getDelivery().post(() -> {
            if (response.getException() != null) {
                callback.onError(response);
            } else if (response.isFromCache()) {
                callback.onCacheSuccess(response);
            } else {
                callback.onSuccess(response);
            }
            callback.onFinish();
        });
    }

    /**
     * Each kept reply is a file in the cache dir's okgo folder, named by the MD5 hex of url plus
     * params. OkGo keeps its cache in its own database instead.
     */
    private File cacheFile() {
        try {
            byte[] key = MessageDigest.getInstance("MD5").digest((url + params).getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder();
            for (byte b : key) {
                name.append(String.format("%02x", b));
            }
            File dir = new File(OkGo.getInstance().getContext().getCacheDir(), "okgo");
            dir.mkdirs();
            return new File(dir, name.toString());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
