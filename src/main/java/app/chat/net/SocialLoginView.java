/*
 * A single-method sink for text feedback during third-party sign-in.
 */
package app.chat.net;

/**
 * Where third-party sign-in feedback is shown.
 */
public interface SocialLoginView {
    void showToast(String content);
}
