/*
 * Parcelable pre-authorisation request for one pump: store, pump number, amount, payment method,
 * plus optional cart id and threeDS.
 */
package au.com.jalreto.domain.models.pap

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PapPreAuth(
    val storeId: String,
    val storeName: String,
    val pump: Int,
    val amount: Double,
    val paymentMethod: PaymentRequestMethod,
    val cartId: String? = null,
    val threeDS: String? = null
) : Parcelable
