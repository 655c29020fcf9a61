package unnamed

import au.com.jalreto.reactnative.bridge.ReactNativeEventManager
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableMap

class EventDispatchCoroutine(
    private val eventManager: ReactNativeEventManager
) {
    suspend fun dispatch() {
        // Suspends for each queued event and ends once the channel is closed.
        for (event in eventManager.mapper.eventQueue.channel()) {
            // Events that arrive with no active React instance are reported and dropped, not
            // retried.
            if (!eventManager.reactApplicationContext.hasActiveCatalystInstance()) {
                event.toString()
                CrashReporter.report()
                continue
            }

            // Create a map to hold the event data
            val map = Arguments.createMap()

            event.entries.forEach {
                // Other types, such as Long or Float, become null.
                when (val value = it.value) {
                    is String -> map.putString(it.key, value)
                    is Int -> map.putInt(it.key, value)
                    is Boolean -> map.putBoolean(it.key, value)
                    is Double -> map.putDouble(it.key, value)
                    is ReadableMap -> map.putMap(it.key, value)
                    else -> map.putNull(it.key)
                }
            }

            // The promise gets the map when present; otherwise the first entry names the event, so
            // entries must be non-empty.
            event.pendingRequest?.promise?.resolve(map) ?: eventManager.reactNotifier.emit(
                event.entries.first().value.toString(), map
            )
        }
    }
}
