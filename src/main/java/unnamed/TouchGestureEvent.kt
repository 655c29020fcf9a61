/*
 * Event payload for a long-press handler that copies the handler's positions and elapsed time when
 * it is built. It then adds them to a React Native map, with the coordinates converted to dip.
 */
package unnamed

import com.facebook.react.bridge.WritableMap

class TouchGestureEvent(handler: LongPressHandler) : HandlerEventData(handler) {

    private val posX: Float = handler.rawX
    private val posY: Float = handler.rawY

    private val absoluteX: Float = handler.absoluteX
    private val absoluteY: Float = handler.absoluteY
    /**
     * Difference between the handler's last and first event times, narrowed to Int.
     */
    private val duration: Int = (handler.lastEventTime - handler.firstEventTime).toInt()

    override fun addEventData(eventData: WritableMap) {
        super.addEventData(eventData)
        eventData.putDouble("x", UiHelpers.toDip(posX))
        eventData.putDouble("y", UiHelpers.toDip(posY))
        eventData.putDouble("absoluteX", UiHelpers.toDip(absoluteX))
        eventData.putDouble("absoluteY", UiHelpers.toDip(absoluteY))
        eventData.putInt("duration", duration)
    }
}
