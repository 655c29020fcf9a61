package unnamed

/**
 * The account screen's info dialog was shown ([infoDialogShown]); the event carries no attributes
 * of its own.
 */
data class SettingsTrackingEvent(val infoDialogShown: Boolean) : AnalyticsEvent2(emptyList())
