/*
 * Pairs a message with an action code for whoever subscribes; both fields are final.
 */
package app.chat.net;

import com.base.chat.feature.session.common.adapter.msg.TmdMsg;

/**
 * Asks for an action on a message not yet sent: 1 deletes it.
 */
public class LocalMsgEvent {
    public final TmdMsg msg;
    public final int action;

    public LocalMsgEvent(TmdMsg msg, int action) {
        this.msg = msg;
        this.action = action;
    }
}
