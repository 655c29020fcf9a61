package unnamed

/**
 * A screen-view event, as the store locator names the view event of each of its openers.
 */
typealias AnalyticsViewEvent = AnalyticsEvent2
