package au.com.syviria.events;

import android.os.Bundle;

import au.com.syviria.components.messaging.EventType;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * App-wide publish/subscribe of EventType events. Screens register AppEventListeners, views
 * subscribe EventListeners; post delivers an event, its sender and arguments to every listener of
 * that type, synchronously on the posting thread, in registration order.
 */
public class EventBus {

    private static EventBus instance;

    private final Map<EventType, List<AppEventListener>> appListeners = new EnumMap<>(EventType.class);
    private final Map<EventType, List<EventListener>> listeners = new EnumMap<>(EventType.class);

    public static synchronized EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    public synchronized void register(EventType event, AppEventListener listener) {
        List<AppEventListener> list = appListeners.get(event);
        if (list == null) {
            list = new ArrayList<>();
            appListeners.put(event, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    /** Removes the listener from every event. */
    public synchronized void unregister(AppEventListener listener) {
        for (List<AppEventListener> list : appListeners.values()) {
            list.remove(listener);
        }
    }

    public synchronized void subscribe(EventType event, EventListener listener) {
        List<EventListener> list = listeners.get(event);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(event, list);
        }
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    /** Removes the listener from every event. */
    public synchronized void unsubscribe(EventListener listener) {
        for (List<EventListener> list : listeners.values()) {
            list.remove(listener);
        }
    }

    public void post(EventType event) {
        post(event, null, null);
    }

    public void post(EventType event, Object sender) {
        post(event, sender, null);
    }

    public void post(EventType event, Object sender, Bundle args) {
        List<AppEventListener> appTargets;
        List<EventListener> targets;
        synchronized (this) {
            List<AppEventListener> a = appListeners.get(event);
            appTargets = a == null ? new ArrayList<AppEventListener>() : new ArrayList<>(a);
            List<EventListener> l = listeners.get(event);
            targets = l == null ? new ArrayList<EventListener>() : new ArrayList<>(l);
        }
        for (AppEventListener listener : appTargets) {
            listener.onAppEvent(event, sender, args);
        }
        for (EventListener listener : targets) {
            listener.onEvent(event, sender, args);
        }
    }
}
