/*
 * Forwards analytics events to Firebase Analytics. Only trackEventParams logs anything, and every
 * other tracking method does nothing. The Firebase instance comes from the Firebase.analytics
 * accessor, or from getInstance with the application when that throws. trackEventParams turns the
 * event's params into a string Bundle and logs it under the name held by the params'
 * google_analytics_event entry.
 */
package unnamed

import android.os.Bundle
import au.com.jalreto.application.JalreTo
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics

class FirebaseAnalyticsTracker(application: JalreTo) : AnalyticsTracker2() {
    private val firebaseAnalytics: FirebaseAnalytics

    init {
        firebaseAnalytics = try {
            Firebase.analytics
        } catch (e: Exception) {
            FirebaseAnalytics.getInstance(application)
        }
    }

    override fun trackEventParams(event: EventParams) {
        // Every param goes into the bundle; the last "google_analytics_event" value is the event name.
        val bundlePair = event.params.mapNotNull {
            it.key to it.value
        }.let {
            Bundle().apply {
                // Keys and values are stored via toString, so non-string values are sent as their
                // text form, and the event-name entry itself stays in the bundle.
                it.forEach { pair -> putString(pair.first.toString(), pair.second.toString()) }
            } to it.findLast { it.first == "google_analytics_event" }?.let { pair -> pair.second as String }
        }

        bundlePair.let {
            val (bundle, eventName) = it

            // Events with no google_analytics_event param are dropped without logging.
            if (eventName != null) {
                firebaseAnalytics.logEvent(eventName, bundle)
            }
        }
    }

    override fun trackEvent(eventName: String, properties: Map<String, Any>?) {
        // No-op for Firebase.
    }

    override fun trackView(
        viewName: String,
        view: LinkedHashMap<String, Any>?
    ) {
        // No-op for Firebase.
    }

    override fun logEventParams(event: EventParams) {
        // No-op for Firebase.
    }

    override fun trackAnalyticsEvent(event: AnalyticsEvent2) {
        // No-op for Firebase.
    }

    override fun trackRegistrationSuccess(event: EventParams) {
        // No-op for Firebase.
    }

}
