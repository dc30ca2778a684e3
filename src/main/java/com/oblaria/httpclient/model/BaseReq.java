/*
 * Base of server requests. A subclass names its path and reply type, and may override params,
 * files, fileList or getJson. get builds a GET from url(), the cancel tag and the cache mode, with
 * RequestExecutor.putParams adding the parameters. upload leaves the whole send to
 * RequestExecutor.execute. The callback gets bodyType first so it can parse the reply.
 */
package com.oblaria.httpclient.model;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

import app.chat.net.ApiRequest;
import app.chat.net.HttpCallback;
import app.chat.net.NetRequestManager;
import app.chat.net.RequestExecutor;
import app.chat.net.UrlUtils;

/**
 * A request to the chat server: a subclass gives its path and reply type, and its parameters,
 * files or JSON body; the reply is read as BaseResp&lt;Data&gt;.
 */
public abstract class BaseReq<Data> implements ApiRequest {

    private Object cancelTag;
    /**
     * NO_CACHE by default: every request goes to the network unless a caller sets another mode.
     */
    private CacheMode cacheMode = CacheMode.NO_CACHE;

    public abstract String path();

    public abstract Type bodyType();

    public TmdMap<String, String> params() {
        return TmdMap.getParamMap();
    }

    public TmdMap<String, File> files() {
        // A new empty map by default, so a request with no files sends none.
        return new TmdMap<>();
    }

    public TmdMap<String, List<File>> fileList() {
        return new TmdMap<>();
    }

    /**
     * A JSON body to send instead of the parameters; null for none.
     */
    public String getJson() {
        return null;
    }

    public String url() {
        return UrlUtils.getFullUrl(path());
    }

    public Object getCancelTag() {
        return cancelTag;
    }

    public void setCancelTag(Object cancelTag) {
        this.cancelTag = cancelTag;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    public void setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
    }

    /**
     * Sends the parameters in the query of a GET.
     */
    public void get(HttpCallback<Data> callback) {
        // Set before execute so the callback knows the reply type when the answer arrives.
        callback.setType(bodyType());
        // The tag and cache mode are read here at call time, so their setters must run before get.
        GetRequest<BaseResp<Data>> request = NetRequestManager.<BaseResp<Data>>get(url()).tag(cancelTag).cacheMode(cacheMode);
        RequestExecutor.putParams(request, this);
        request.execute(callback);
    }

    /**
     * Sends the parameters and files as a multipart POST.
     */
    public void upload(HttpCallback<Data> callback) {
        RequestExecutor.execute(this, callback);
    }
}
