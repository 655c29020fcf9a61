/*
 * Cart id paired with a threeDS value that stays mutable after construction.
 */
package au.com.jalreto.domain.models.pap

data class PapPreparedData(
    val cartId: String,
    var threeDS: String?)
