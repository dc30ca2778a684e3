/*
 * Reads and writes discovery settings through SpUtils as static helpers: a remembered read entry
 * kept under three keys (URL, logo, id), a protect-guide agreement flag and a message encryption
 * flag.
 */
package app.chat.net;

public class DiscoveryPrefs {

    private static final String KEY_READ_URL = "key_discovery_read_url";
    private static final String KEY_READ_LOGO = "key_discovery_read_logo";
    private static final String KEY_READ_ID = "key_discovery_read_id";

    /**
     * Returns -1 when no id has been stored, including after clearReadInfo.
     */
    public static int getReadId() {
        return SpUtils.getInt(KEY_READ_ID, -1);
    }

    public static String getReadLogo() {
        return SpUtils.getString(KEY_READ_LOGO, null);
    }

    public static String getReadUrl() {
        return SpUtils.getString(KEY_READ_URL, null);
    }

    /**
     * Reads a literal key with a default of true, so an absent value counts as agreed.
     */
    public static boolean isProtectGuideAgreed() {
        return SpUtils.getBoolean("agree_protect_guide", true);
    }

    /**
     * Removes all three read keys together, after which the getters fall back to null, null and
     * -1.
     */
    public static void clearReadInfo() {
        SpUtils.remove(KEY_READ_URL);
        SpUtils.remove(KEY_READ_LOGO);
        SpUtils.remove(KEY_READ_ID);
    }

    public static void setReadId(int readId) {
        SpUtils.putInt(KEY_READ_ID, readId);
    }

    public static void setReadLogo(String readLogo) {
        SpUtils.putString(KEY_READ_LOGO, readLogo);
    }

    public static void setReadUrl(String readUrl) {
        SpUtils.putString(KEY_READ_URL, readUrl);
    }


    private static final String KEY_MSG_ENCRYPTION = "key_msg_encryption";// 消息加密


    public static void setMsgEncryption(boolean enabled) {
        SpUtils.putBoolean(KEY_MSG_ENCRYPTION, enabled);
    }
}
