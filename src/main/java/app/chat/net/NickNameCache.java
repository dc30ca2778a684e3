package app.chat.net;

import java.util.HashMap;
import java.util.Map;

/**
 * The latest nickname seen for each uid in the chats shown.
 */
public class NickNameCache {

    /**
     * A process-wide static map: a later put for the same uid replaces the nickname, and an
     * unknown uid gives null.
     */
    private static final Map<String, String> NICKS = new HashMap<>();

    public static void put(String uid, String nick) {
        NICKS.put(uid, nick);
    }

    public static String getNickName(String uid) {
        return NICKS.get(uid);
    }
}
