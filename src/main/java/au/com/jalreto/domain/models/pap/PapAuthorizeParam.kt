/*
 * Immutable value holder: amount, pump number, store details and brand are required, and the other
 * four fields default to null.
 */
package au.com.jalreto.domain.models.pap

data class PapAuthorizeParam(
    val amount: Double,
    val pumpNo: Int,
    val storeId: String,
    val storeName: String,
    val variant: String? = null,
    val cartId: String? = null,
    val brand: String,
    val recurringDetailReference: String? = null,
    val gPayToken: String? = null
)
