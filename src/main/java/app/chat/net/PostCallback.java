package app.chat.net;

/**
 * The callback of a request posted with RequestExecutor.post.
 */
public class PostCallback<T> extends HttpCallback<T> {
}
