/*
 * Static lookups over the session's current user, read fresh from SessionManager on every call,
 * plus a clock and the GIF limit. getUid and getNick are aliases of getCurrentUserId and
 * getMyNickName.
 */
package app.chat.net;

import com.oblaria.httpclient.model.response.UserCurrResp;

/**
 * The current user as the session knows it (empty values before it has loaded), and the app's
 * clock, and how many GIFs a user may save.
 */
public class EmojiConfig {

    private static final int MAX_GIF_COUNT = 100;

    private static UserCurrResp user() {
        UserCurrResp user = SessionManager.getInstance().getCurrUser();
        // With no user loaded, an empty UserCurrResp is returned, so each getter reads its unset
        // fields rather than throwing.
        return user != null ? user : new UserCurrResp();
    }

    public static int getCurrentUserId() {
        return user().id;
    }

    public static long getUid() {
        // The int id is widened to long.
        return getCurrentUserId();
    }

    public static String getMyNickName() {
        return user().nick;
    }

    public static String getNick() {
        return getMyNickName();
    }

    public static String getAvatar() {
        return user().avatar;
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static int getMaxCount() {
        return MAX_GIF_COUNT;
    }
}
