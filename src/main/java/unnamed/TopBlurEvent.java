/*
 * React Native event named "topBlur" for one surface and view, carrying an empty map and using
 * coalescing key 0 for every instance.
 */
package unnamed;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.events.Event;

public final class TopBlurEvent extends Event<TopBlurEvent> {
    public TopBlurEvent(int surfaceId, int viewTag) {
        super(surfaceId, viewTag);
    }

    @Override
    public final short getCoalescingKey() {
        return (short) 0;
    }

    @Override
    public final WritableMap getEventData() {
        return Arguments.createMap();
    }

    @Override
    public final String getEventName() {
        return "topBlur";
    }
}
