package au.com.jalreto.domain.models.mco

/**
 * Holds the cart details
 */
data class CartDetails(
    val actionTitle: String,
    val actionType: String,
    val cartTotal: Int,
)
