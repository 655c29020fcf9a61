// Stand-in for the Kochava tracker SDK (see ../Tracker.kt): the standard event types the app uses.
package com.kochava.tracker.events

class EventType private constructor(val eventName: String) {

    companion object {
        @JvmField
        val REGISTRATION_COMPLETE = EventType("Registration Complete")
    }
}
