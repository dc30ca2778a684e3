/*
 * Turns an HTTP reply body into T with Gson, choosing the target type at runtime.
 */
package app.chat.net;

import com.lzy.okgo.callback.AbsCallback;
import com.oblaria.httpclient.model.BaseResp;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A callback whose reply is JSON read as T with Gson (a String T takes the body as it is). T is
 * the type given with setType, else the type argument of the subclass. A reply that is not ok
 * goes to onError with the server's message as its exception's (an HttpCallback hands it on
 * itself).
 */
public class JsonCallback<T> extends AbsCallback<T> {

    /**
     * Null until setType is called; until then the superclass's type argument is found by
     * reflection.
     */
    private Type type;

    public void setType(Type type) {
        this.type = type;
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        // string() reads the whole body and closes it, so the body can be read only once.
        String json = response.body().string();
        // Without setType, getClass() must have a parameterized generic superclass, or the cast
        // fails.
        Type bodyType = type != null ? type : ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // Identity comparison, so only a plain String type takes this path and gets the body
        // unparsed.
        if (bodyType == String.class) {
            return (T) json;
        }
        T body = ReplyJsonHelper.fromJson(json, bodyType);
        // An HttpCallback gets its not-ok reply back so its onSuccess can route getMsg to onError;
        // any other callback throws here instead.
        if (body instanceof BaseResp && !((BaseResp<?>) body).isOk() && !(this instanceof HttpCallback)) {
            throw new IllegalStateException(((BaseResp<?>) body).getMsg());
        }
        return body;
    }

    @Override
    public void onSuccess(ResponseWrapper<T> response) {
    }
}
