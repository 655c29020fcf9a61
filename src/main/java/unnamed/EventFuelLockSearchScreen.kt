/*
 * Builds the tracked view event for the fuel-lock search screen. Only the FuelType2 attribute
 * varies between instances, so equals, hashCode and toString rely on fuelType alone.
 */
package unnamed

class EventFuelLockSearchScreen(
    val fuelType: String
) : AnalyticsEvent2(
    listOf(
        AppSectionDestination(FuelLockSection),
        EpsilonModeCreator.DEFAULT,
        ScreenName(FuelLockScreen),
        UserAuthState(CustomerAttribute),
        FuelType2(fuelType),
        TealiumTrackView(view = "fuel_lock_search_screen")
    )
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventFuelLockSearchScreen) return false
        // Two events with the same fuelType are equal even when they are different instances.
        if (fuelType != other.fuelType) return false
        return true
    }

    override fun hashCode(): Int = fuelType.hashCode()

    override fun toString(): String = "EventFuelLockSearchScreen(fuelType=$fuelType)"
}
