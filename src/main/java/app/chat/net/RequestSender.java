/*
 * Sets the owner as the cancel tag before RequestExecutor.request reads it, then runs the call
 * asynchronously. Unlike execute, this does not set the callback's parse type, which is left to
 * the caller.
 */
package app.chat.net;

import com.oblaria.httpclient.model.BaseReq;

/**
 * Sends a request tagged with its owner, its reply read by the given callback.
 */
public class RequestSender {

    public static <T> void send(Object tag, BaseReq<?> req, JsonCallback<T> callback) {
        req.setCancelTag(tag);
        RequestExecutor.<T>request(req).execute(callback);
    }
}
