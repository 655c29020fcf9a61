/*
 * Copies a gesture handler's pointer count, tag, state and pointer type once, at construction, and
 * writes those four integers into a React Native WritableMap under matching keys; subclasses may
 * override addEventData to add more fields.
 */
package unnamed

import com.facebook.react.bridge.WritableMap

abstract class HandlerEventData(handler: BaseGestureHandler) {
    val numberOfPointers: Int
    val handlerTag: Int
    val state: Int
    val pointerType: Int
    open fun addEventData(eventData: WritableMap) {
        eventData.putInt("numberOfPointers", numberOfPointers)
        eventData.putInt("handlerTag", handlerTag)
        eventData.putInt("state", state)
        eventData.putInt("pointerType", pointerType)
    }

    init {
        numberOfPointers = handler.numberOfPointers
        handlerTag = handler.tag
        state = handler.state
        pointerType = handler.pointerType
    }
}
