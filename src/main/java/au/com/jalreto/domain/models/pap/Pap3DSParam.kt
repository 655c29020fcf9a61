/*
 * Plain value holder for amount, pump, store, cart and threeDSResult; it is not Parcelable.
 */
package au.com.jalreto.domain.models.pap

data class Pap3DSParam(
    val amount: Double,
    val pumpNo: Int,
    val storeId: String,
    val storeName: String,
    val cartId: String,
    val threeDSResult: String,
)
