// Stand-in for the Kochava tracker SDK (see ../Tracker.kt): an event with its custom values. send()
// hands it to the tracker, which keeps it; nothing is sent anywhere.
package com.kochava.tracker.events

import com.kochava.tracker.Tracker

class Event private constructor(val eventName: String) {

    val customValues: MutableMap<String, String> = LinkedHashMap()

    fun setCustomStringValue(key: String, value: String): Event {
        customValues[key] = value
        return this
    }

    fun send() {
        Tracker.getInstance().sentEvents.add(this)
    }

    companion object {
        @JvmStatic
        fun buildWithEventType(eventType: EventType): Event = Event(eventType.eventName)
    }
}
