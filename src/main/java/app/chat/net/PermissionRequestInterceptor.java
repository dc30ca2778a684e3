/*
 * Has a single method, so a lambda can serve as the interceptor.
 */
package app.chat.net;

/**
 * Asked before a page gets a permission (action names what for): true refuses it.
 */
public interface PermissionRequestInterceptor {
    boolean intercept(String url, String[] permissions, String action);
}
