package au.com.jalreto.ui.home.offers

/**
 * Ordinal is the view type int; onCreateViewHolder maps it back through values().
 */
enum class OfferViewType {
    OFFER_BASIC_TYPE,
    OFFER_PROMO_TYPE,
    ACTIVE_REWARD_TYPE //active reward is a ready offer, just use a different view
}
