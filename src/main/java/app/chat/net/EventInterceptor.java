/*
 * One-method hook a host asks before handling a back event itself.
 */
package app.chat.net;

/**
 * Gets the first say on a back event: true when it consumed it.
 */
public interface EventInterceptor {
    /**
     * Returning false lets the back event pass on.
     */
    boolean event();
}
