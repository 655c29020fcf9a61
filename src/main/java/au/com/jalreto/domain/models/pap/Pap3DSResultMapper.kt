/*
 * Maps a Pap3DSResult to SvPap3DSResult by field name; storeName is not passed on.
 */
@file:JvmName("Pap3DSResultKt")

package au.com.jalreto.domain.models.pap

import au.com.jalreto.data.models.pap.SvPap3DSResult

fun Pap3DSResult.map() = SvPap3DSResult(
    storeId = storeId,
    pump = pump,
    amount = amount,
    cartId = cartId,
    threeDS = threeDS,
)
