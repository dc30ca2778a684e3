/*
 * Registration happens in the constructor, so a recorder hears only events posted after it is
 * created, until stop unregisters it.
 */
package app.chat.net;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

/**
 * Test helper: records every event posted on the app's bus while registered.
 */
public class BusRecorder {
    public final List<Object> events = new CopyOnWriteArrayList<>();

    public BusRecorder() {
        ChatManager.getInstance().getEventBus().register(this);
    }

    /**
     * Subscribing to Object lets EventBus deliver every event type here, because it matches
     * subscribers along the event's class hierarchy.
     */
    @Subscribe
    public void on(Object event) {
        events.add(event);
    }

    public <T> List<T> of(Class<T> type) {
        return events.stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }

    public void stop() {
        ChatManager.getInstance().getEventBus().unregister(this);
    }
}
