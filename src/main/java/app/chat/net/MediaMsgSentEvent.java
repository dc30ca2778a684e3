/*
 * Carries the sent message's MediaInfo to subscribers in one final field.
 */
package app.chat.net;

import com.oblaria.httpclient.model.response.MediaInfo;

/**
 * A mixed message was sent; its items hold the server's URLs.
 */
public class MediaMsgSentEvent {
    public final MediaInfo info;

    public MediaMsgSentEvent(MediaInfo info) {
        this.info = info;
    }
}
