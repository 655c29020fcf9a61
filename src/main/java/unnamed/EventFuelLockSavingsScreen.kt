package unnamed

/**
 * The fuel price lock savings popup was shown, with the saving as shown (e.g. "$12.34").
 */
class EventFuelLockSavingsScreen(val savings: String) : EventParams(
    listOf(
        TealiumTrackView("fuel_lock_savings_screen"),
        GoogleAnalyticsEvent("fuel_lock_savings_screen"),
        ParcelableKeyValue(savings, "fuel_lock_savings")
    )
)
