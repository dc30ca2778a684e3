/*
 * Holds a profile as raw text that cannot change once built, and prints as that text.
 */
package app.chat.net;

/**
 * The profile that the WeChat sign-in reported, as its JSON text.
 */
public class WechatInfo {
    public final String profile;

    public WechatInfo(String profile) {
        this.profile = profile;
    }

    @Override
    public String toString() {
        return profile;
    }
}
