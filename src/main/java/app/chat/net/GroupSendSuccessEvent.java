/*
 * An immutable event object; needRefresh is fixed when the event is built.
 */
package app.chat.net;

/**
 * A group send went out; needRefresh asks the history list to load again.
 */
public class GroupSendSuccessEvent {
    public final boolean needRefresh;

    public GroupSendSuccessEvent(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }
}
