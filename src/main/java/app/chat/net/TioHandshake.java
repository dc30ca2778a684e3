/*
 * Carries the fields of a handshake request and turns them into a TioRequest by building the
 * handshake payload with HandshakeFactory and wrapping it with the command in TioCommandFactory.
 * Builder collects the required token, key and command up front, and the optional cid and
 * jpushinfo afterwards.
 */
package app.chat.net;

/**
 * Tio handshake request
 */
public class TioHandshake {

    public final String handshakeKey;
    public final String cid;
    public final short command;
    public final String jpushinfo;
    /**
     * The only mutable field, so the token can be replaced after construction and before toRequest
     * reads it.
     */
    public String token;

    public TioHandshake(String token, String handshakeKey, String cid, short command, String jpushinfo) {
        this.token = token;
        this.handshakeKey = handshakeKey;
        this.cid = cid;
        this.command = command;
        this.jpushinfo = jpushinfo;
    }

    public TioRequest toRequest() {
        return TioCommandFactory.create(HandshakeFactory.create(cid, token, handshakeKey, jpushinfo), command);
    }

    @Override
    public String toString() {
        return "TioHandshake{" +
                "token='" + token + '\'' +
                ", handshakeKey='" + handshakeKey + '\'' +
                ", cid='" + cid + '\'' +
                ", command=" + command +
                ", jpushinfo='" + jpushinfo + '\'' +
                '}';
    }

    public static class Builder {
        public final String token;
        public final String handshakeKey;
        public final short command;
        /**
         * Left null unless its setter is called; build passes the current values through as they
         * are.
         */
        public String cid;
        public String jpushinfo;

        public Builder(String token, String handshakeKey, short command) {
            this.token = token;
            this.handshakeKey = handshakeKey;
            this.command = command;
        }

        public TioHandshake build() {
            return new TioHandshake(token, handshakeKey, cid, command, jpushinfo);
        }

        public Builder setCid(String cid) {
            this.cid = cid;
            return this;
        }

        public Builder setJpushinfo(String jpushinfo) {
            this.jpushinfo = jpushinfo;
            return this;
        }
    }
}
