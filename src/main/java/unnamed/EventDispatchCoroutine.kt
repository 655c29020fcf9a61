/*
 * Drains the manager's event queue and turns each event's headers into a React Native map. Each
 * map either resolves the event's promise or is emitted under the first header's value.
 */
package unnamed

import au.com.jalreto.reactnative.bridge.ReactNativeEventManager
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap

class EventDispatchCoroutine(
    private val eventManager: ReactNativeEventManager
) {
    suspend fun dispatch() {
        for (event in eventManager.mapper.eventQueue) {
            // With no active React instance, the event is reported and skipped rather than
            // delivered.
            if (!eventManager.reactContext.hasActiveCatalystInstance()) {
                event.toString()
                CrashReporter.report()
                continue
            }

            // Create a map to hold the event data
            val map = Arguments.createMap()

            event.headers.forEach {
                // Unsupported types, and null values, are stored as null under their key.
                when (val value: Any? = it.headerValue) {
                    is String -> map.putString(it.keyName, value)
                    is Int -> map.putInt(it.keyName, value)
                    is Boolean -> map.putBoolean(it.keyName, value)
                    is Double -> map.putDouble(it.keyName, value)
                    is ReadableMap -> map.putMap(it.keyName, value)
                    else -> map.putNull(it.keyName)
                }
            }

            // Emitting calls first(), so an event without a promise needs at least one header or
            // it throws.
            event.request?.promise?.resolve(map) ?: eventManager.reactNotifier.emit(
                event.headers.first().headerValue, map
            )
        }
    }
}
