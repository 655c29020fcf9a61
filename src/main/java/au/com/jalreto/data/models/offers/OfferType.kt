/*
 * Names five offer kinds, and declaration order fixes each constant's ordinal.
 */
package au.com.jalreto.data.models.offers

enum class OfferType {
    Basic,
    Promotion,
    Loyalty,
    Ready,
    Bonus
}
