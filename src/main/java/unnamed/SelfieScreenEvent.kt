/*
 * Builds a page-view analytics event for a selfie screen that records the section, the screen name
 * and whether a selfie is available.
 */
package unnamed

data class SelfieScreenEvent(
    val appSection:      AppSection,
    val screenName:      ParcelableText,
    val selfieAvailable: Boolean
) : BaseEvent(
    listOf(
        EventPayload(appSection),
        EventMetadata(screenName),
        TealiumTrackView("selfie_screen"),
        GenericEvent("PAGE VIEW"),
        SelfieAvailableAttribute(selfieAvailable)
    )
) {
    /**
     * Folds the fields with factor 31, starting from the flag as 1 or 0.
     */
    override fun hashCode(): Int =
        ((if (selfieAvailable) 1 else 0) * 31 + appSection.hashCode()) * 31 + screenName.hashCode()

    override fun toString(): String =
        "SelfieScreen(selfieAvailable=$selfieAvailable, appSection=$appSection, screenName=$screenName)"
}
