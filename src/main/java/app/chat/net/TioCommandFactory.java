/*
 * Serialises a body with ReplyJsonHelper and packs its UTF-8 bytes, together with a command, into
 * a TioRequest.
 */
package app.chat.net;

import java.nio.charset.StandardCharsets;

/**
 * Wraps a body in a packet under a command: the body goes as UTF-8 JSON.
 */
public class TioCommandFactory {

    public static TioRequest create(Object body, short command) {
        return new TioRequest(command, ReplyJsonHelper.toJson(body).getBytes(StandardCharsets.UTF_8));
    }
}
