/*
 * Carries a gesture handler's state change as an event named onGestureHandlerStateChange that
 * never coalesces with others; onDispose clears its fields and releases it back to EVENT_POOL.
 */
package unnamed

import com.facebook.react.bridge.WritableMap

class RNGestureHandlerStateChangeEvent : RctEvent() {
    var handler: HandlerEventData? = null
    var handlerState: Int = 0
    var eventExtraData = 0

    override val coalescingKey: Short
        get() = 0

    override val eventName: String
        get() = "onGestureHandlerStateChange"

    override fun onDispose() {
        this.handler = null
        this.handlerState = 0
        this.eventExtraData = 0
        EVENT_POOL.release(this)
    }

    override fun canCoalesce() = false

    public override fun getEventData(): WritableMap {
        // handler must be set before this is called; after onDispose it is null and the non-null
        // assertion throws.
        return EventDataFactory.createEventData(handler!!, handlerState, eventExtraData)
    }

    companion object {
        @JvmField
        val EVENT_POOL = ObjectPool<RNGestureHandlerStateChangeEvent>(7)
    }
}
