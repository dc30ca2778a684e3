package app.chat.net;

import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A callback whose reply is JSON read as T with Gson (a String T takes the body as it is). T is
 * the type given with setType, else the type argument of the subclass.
 */
public class JsonCallback<T> extends AbsCallback<T> {

    private Type type;

    public void setType(Type type) {
        this.type = type;
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        String json = response.body().string();
        Type bodyType = type != null ? type : ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        if (bodyType == String.class) {
            return (T) json;
        }
        return ReplyJsonHelper.fromJson(json, bodyType);
    }

    @Override
    public void onSuccess(ResponseWrapper<T> response) {
    }
}
