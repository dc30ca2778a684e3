/*
 * Builds the parameter map sent as the handshake body, with one entry per argument.
 */
package app.chat.net;

import com.oblaria.httpclient.model.TmdMap;

/**
 * The body of the handshake with the IM server; a null value is left out.
 */
public class HandshakeFactory {

    /**
     * The keys are lowercase, so handshakeKey goes out under handshakekey; entries follow the
     * order of the append chain.
     */
    public static TmdMap<String, String> create(String cid, String token, String handshakeKey, String jpushinfo) {
        return TmdMap.getParamMap()
                .append("cid", cid)
                .append("token", token)
                .append("handshakekey", handshakeKey)
                .append("jpushinfo", jpushinfo);
    }
}
