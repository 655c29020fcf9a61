/*
 * Reserved pre-authorisation details: store name, pump, cart id and a mutable threeDS.
 */
package au.com.jalreto.domain.models.pap

data class PapReservedPreAuth(
    val storeName: String,
    val pumpNumber: Int,
    val cartId: String,
    var threeDS: String?
)
