package app.chat.net;

/**
 * The base of the app's server tasks.
 */
public abstract class BaseApiTask {
}
