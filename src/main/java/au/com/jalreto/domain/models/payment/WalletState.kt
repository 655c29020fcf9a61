/*
 * Four wallet states. Their declaration order sets each ordinal, so reordering them changes
 * ordinal-based comparisons.
 */
package au.com.jalreto.domain.models.payment

enum class WalletState {
    UNAVAILABLE,
    AVAILABLE_NO_CARD,
    AVAILABLE_HAS_CARD,
    PREFERRED
}
