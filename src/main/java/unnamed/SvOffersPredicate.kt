/*
 * Filters SvOffers with one of three checks chosen by the id given at construction. A Promotion
 * must have a non-blank image, title and description must both be non-blank, or terms must be
 * non-blank, with null terms counting as blank.
 */
package unnamed

import au.com.jalreto.data.models.offers.SvOffers

/**
 * Offers predicate.
 */
class SvOffersPredicate(private val id: Int) : (SvOffers) -> Boolean {

    companion object {
        /**
         * Filter for promotion.
         */
        @JvmField
        val PROMOTION_FILTER = SvOffersPredicate(0)

        /**
         * Filter for titles.
         */
        @JvmField
        val TITLE_FILTER = SvOffersPredicate(1)

        /**
         * Filter for blank terms.
         */
        @JvmField
        val TERMS_FILTER = SvOffersPredicate(2)
    }

    /**
     * Any id other than 0 or 1 falls to the terms check.
     */
    override fun invoke(it: SvOffers) = when (id) {
        0 -> checkPromotion(it)
        1 -> checkTitle(it)
        else -> checkTerms(it)
    }

    /**
     * Checks promotion.
     */
    private fun checkPromotion(it: SvOffers) = when {
        // Offers of any other type pass; the match on "Promotion" is exact, including case.
        it.type == "Promotion" -> it.image.isNotBlank()
        else -> true
    }

    /**
     * Checks title.
     */
    private fun checkTitle(it: SvOffers) = it.title.isNotBlank() && it.description.isNotBlank()

    /**
     * Checks empty terms.
     */
    private fun checkTerms(it: SvOffers) = it.termsConditions.orEmpty().isNotBlank()
}
