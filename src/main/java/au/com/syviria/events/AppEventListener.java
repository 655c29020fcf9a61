package au.com.syviria.events;

import android.os.Bundle;

import au.com.syviria.components.messaging.EventType;

/** A screen that receives the app events it registered for on the EventBus. */
public interface AppEventListener {
    void onAppEvent(EventType event, Object sender, Bundle args);
}
