/*
 * A single Gson instance is shared, since Gson can be reused across threads. toObj is fromJson
 * with a Class, and fromJson also accepts generic Types.
 */
package app.chat.net;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * The app's JSON conversions, with Gson.
 */
public class ReplyJsonHelper {

    private static final Gson GSON = new Gson();

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static <T> T toObj(String json, Class<T> type) {
        return fromJson(json, type);
    }
}
