// Stand-in for the Kochava tracker SDK (com.kochava.tracker), which no package registry serves.
// It is not the SDK: it only declares the members the app calls and keeps what it is given, so the
// app builds and starts without the SDK. Nothing is sent anywhere.
package com.kochava.tracker

import android.content.Context

class Tracker private constructor() {

    /** The app GUID the tracker was started with; null until started. */
    @Volatile
    var appGuid: String? = null
        private set

    /** The events sent through the tracker, in the order they were sent. */
    val sentEvents: MutableList<com.kochava.tracker.events.Event> = java.util.Collections.synchronizedList(ArrayList())

    /**
     * Starts the tracker for the app. Later calls keep the first GUID, as the SDK ignores a second
     * start.
     */
    @Synchronized
    fun startWithAppGuid(context: Context, appGuid: String) {
        if (this.appGuid == null) {
            this.appGuid = appGuid
        }
    }

    companion object {
        private val instance = Tracker()

        @JvmStatic
        fun getInstance(): Tracker = instance
    }
}
