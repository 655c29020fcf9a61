package unnamed

/**
 * What the bonus view asks the rewards screen to do: show a bonus's terms (in the app, or on the
 * web when it has a URL), or ask for the location before opening the offer or the store it points at.
 */
sealed class BonusEvent {
    data class ShowTerms(val title: String, val url: String?) : BonusEvent()

    object RequestLocationToOffer : BonusEvent()

    object RequestLocationToStore : BonusEvent()
}
