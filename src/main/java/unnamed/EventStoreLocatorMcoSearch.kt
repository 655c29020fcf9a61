/*
 * Builds a tracked store-locator search event from a postcode; the postcode is the only input that
 * varies and the only field used by equals, hashCode and toString.
 */
package unnamed

import kotlinx.parcelize.Parcelize

@Parcelize
class EventStoreLocatorMcoSearch(
    @JvmField val postcode: String
) : BaseEvent(eventsFor(postcode)) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventStoreLocatorMcoSearch) return false

        if (postcode != other.postcode) return false

        return true
    }

    override fun hashCode(): Int {
        return postcode.hashCode()
    }

    override fun toString(): String {
        return "EventStoreLocatorMcoSearch(postcode=$postcode)"
    }

    companion object {

        /**
         * The four parameters are passed to BaseEvent in this order, and only
         * StoreLocatorPostcodeParam depends on the input.
         */
        private fun eventsFor(postcode: String) = listOf(
            AppSectionDestination(StoreLocatorSection),
            ScreenName(StoreLocatorScreen),
            StoreLocatorPostcodeParam(postcode = postcode),
            EventNameAttribute("store_locator_search")
        )
    }
}
