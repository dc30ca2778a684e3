/*
 * Keeps the profile text unchanged, and toString returns it as it is.
 */
package app.chat.net;

/**
 * The profile that the QQ sign-in reported, as its JSON text.
 */
public class QqInfo {
    public final String profile;

    public QqInfo(String profile) {
        this.profile = profile;
    }

    @Override
    public String toString() {
        return profile;
    }
}
