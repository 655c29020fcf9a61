package unnamed

/**
 * An analytics event: its attributes, or for an event known by its name alone, that name under
 * the keys the reporters read an event's name from (Tealium and Google Analytics).
 */
open class AnalyticsEvent(params: List<ParcelableKeyValue>) : EventParams(params) {

    constructor(eventName: String) : this(listOf(TealiumTrackView(eventName), GoogleAnalyticsEvent(eventName)))

    constructor(vararg attributes: ParcelableKeyValue) : this(attributes.toList())

    /**
     * The terms and conditions events; each is sent under its name in lower case, e.g.
     * "terms_conds_start".
     */
    enum class Type {
        TERMS_CONDS_START,
        TERMS_CONDS_END,
        TERMS_CONDS_PREVIOUS_VERSION_ACCEPTED,
        TERMS_CONDS_NEVER_ACCEPTED,
        TERMS_CONDS_ACTION_DISAGREE,
        TERMS_CONDS_ACTION_AGREE;

        val event: AnalyticsEvent
            get() = AnalyticsEvent(name.lowercase())
    }
}
