/*
 * Builds a React Native event map that holds the root insets and the view frame, then emits it to
 * JS for one view under "topInsetsChange".
 */
package unnamed

import com.facebook.react.bridge.Arguments
import com.facebook.react.uimanager.events.RCTEventEmitter

/** Event sent to JS with the current insets and frame. */
class InsetsChangeEvent(viewId: Int, private val insets: RootInsets, private val frame: ViewInsets) : RctEvent(viewId) {

    override fun eventName(): String = "topInsetsChange"

    override fun dispatch(rctEventEmitter: RCTEventEmitter) {
        val wm = Arguments.createMap()
        wm.putMap("insets", insets.toWritableMap())
        val frameMap = Arguments.createMap()
        // Each frame value goes through toDip before it is put in the map.
        frameMap.putDouble("x", toDip(frame.x))
        frameMap.putDouble("y", toDip(frame.y))
        frameMap.putDouble("width", toDip(frame.width))
        frameMap.putDouble("height", toDip(frame.height))
        wm.putMap("frame", frameMap)
        rctEventEmitter.receiveEvent(viewId, eventName(), wm)
    }
}
