package au.com.syviria.events;

import android.os.Bundle;

import au.com.syviria.components.messaging.EventType;

/** A view that receives the app events it subscribed to on the EventBus. */
public interface EventListener {
    void onEvent(EventType event, Object sender, Bundle args);
}
