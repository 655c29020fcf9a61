/*
 * Converts PapPreAuth to SvPapPreAuth positionally, dropping storeName and mapping the payment
 * method through its own converter.
 */
@file:JvmName("PapPreAuthKt")

package au.com.jalreto.domain.models.pap

import au.com.jalreto.data.models.pap.SvPapPreAuth

fun PapPreAuth.map() =
    SvPapPreAuth(
        storeId,
        pump,
        amount,
        paymentMethod.map(),
        cartId,
        threeDS
    )
