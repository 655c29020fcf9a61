package unnamed

/**
 * A screen-view event: its params describe the screen shown.
 */
open class AnalyticsEvent2(params: List<ParcelableKeyValue>) : EventParams(params)
