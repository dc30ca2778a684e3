/*
 * An immutable carrier for the event bus. SessionFragment clears its quote whenever one arrives.
 */
package app.chat.net;

import com.base.chat.feature.session.common.adapter.msg.TmdMsg;

/**
 * A message quoting another went out, so the quote can be cleared; reply is the quoted message
 * where the sender names it.
 */
public class ReplySentEvent {
    public final TmdMsg reply;

    public ReplySentEvent(TmdMsg reply) {
        this.reply = reply;
    }
}
