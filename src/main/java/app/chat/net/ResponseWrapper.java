/*
 * Can only be built through success or error, so each instance has either a body or an exception,
 * never both. Either one may carry the raw OkHttp response. code and message read that response
 * first and fall back when it is absent.
 */
package app.chat.net;

/**
 * The outcome of one HTTP call: the converted body, or the exception that ended it; the HTTP
 * code and message when the server answered, and whether the body came from the cache.
 */
public class ResponseWrapper<T> {

    private T body;
    private Throwable exception;
    private okhttp3.Response rawResponse;
    private boolean fromCache;

    public static <T> ResponseWrapper<T> success(T body, okhttp3.Response rawResponse, boolean fromCache) {
        ResponseWrapper<T> response = new ResponseWrapper<>();
        response.body = body;
        response.rawResponse = rawResponse;
        // fromCache is set only by success; an error always reports false.
        response.fromCache = fromCache;
        return response;
    }

    public static <T> ResponseWrapper<T> error(Throwable exception, okhttp3.Response rawResponse) {
        ResponseWrapper<T> response = new ResponseWrapper<>();
        response.exception = exception;
        response.rawResponse = rawResponse;
        return response;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return exception;
    }

    /**
     * The HTTP status code, or -1 when no answer came.
     */
    public int code() {
        // For example, a timeout with no response gives -1, and a 404 answer gives 404.
        return rawResponse == null ? -1 : rawResponse.code();
    }

    /**
     * The HTTP status message, or the exception's message when no answer came.
     */
    public String message() {
        if (rawResponse != null) {
            return rawResponse.message();
        }
        // When there is neither a raw response nor an exception, the result is null.
        return exception == null ? null : exception.getMessage();
    }

    public boolean isFromCache() {
        return fromCache;
    }
}
