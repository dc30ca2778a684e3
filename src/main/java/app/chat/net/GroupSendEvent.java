package app.chat.net;

/**
 * A batch send went out (success true) or failed.
 */
public class GroupSendEvent {
    public final boolean success;

    public GroupSendEvent(boolean success) {
        this.success = success;
    }
}
