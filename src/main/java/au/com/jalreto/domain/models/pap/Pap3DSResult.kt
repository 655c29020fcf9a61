/*
 * Parcelable value holder whose Parcel code is generated by @Parcelize from its constructor
 * properties.
 */
package au.com.jalreto.domain.models.pap

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Pap3DSResult(
    val storeId: String,
    val storeName: String,
    val pump: Int,
    val amount: Double,
    val cartId: String,
    val threeDS: String,
) : Parcelable
