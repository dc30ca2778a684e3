/*
 * Adds to the toast sink a single callback that carries the signed-in identity.
 */
package app.chat.net;

/**
 * Receives the identity of a third-party sign-in; a failed sign-in reports through showToast.
 */
public interface SocialLoginCallback extends SocialLoginView {
    void onThirdPartyInfo(ThirdPartyInfo thirdPartyInfo);
}
