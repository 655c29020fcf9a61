package unnamed

import android.os.Bundle

/**
 * Logs an app-exception ("_ae") event's params to Analytics for crash reporting.
 */
interface AnalyticsEventListener {
    fun logEvent(params: Bundle)
}
