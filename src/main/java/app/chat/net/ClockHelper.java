/*
 * Exposes a static time source that forwards to EmojiConfig.currentTimeMillis.
 */
package app.chat.net;

public class ClockHelper extends BaseApiTask {
    /**
     * 获取当前时间
     *
     * @return 当前时间(毫秒)
     */
    public static long nowMillis() {
        return EmojiConfig.currentTimeMillis();
    }
}
