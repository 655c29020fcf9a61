@file:JvmName("SvOrdersKt")

package au.com.jalreto.data.models.orders

import au.com.jalreto.domain.models.orders.Orders

/**
 * Converts data model SvOrders to a domain model Orders
 * deal with properties that might be null with ?: operator
 */
fun SvOrders.mapToDomain(): Orders {
    // Every missing value becomes "", 0.0, 0, false or an empty list, so callers cannot tell an
    // absent field from a real zero or blank. grandTotal needs no fallback because it is never
    // null.
    return Orders(
        cartId = cartId ?: "",
        grandTotal = grandTotal,
        orderId = orderId ?: "",
        storeName = storeName ?: "",
        totalQty = totalQty ?: 0.0,
        timestamp = timestamp ?: "",
        charges = charges ?: 0.0,
        tax = tax ?: 0.0,
        netAmount = netAmount ?: 0.0,
        fuelType = fuelType ?: "",
        displayFuelImage = displayFuelImage ?: false,
        pump = pump ?: 0,
        qtyOfLitres = qtyOfLitres ?: 0.0,
        pricePerLitre = pricePerLitre ?: 0.0,
        discounts = discounts?.map { it.mapToDomain() } ?: emptyList(),
        paymentMethod = paymentMethod?.mapToDomain() ?: Orders.PaymentMethod("","")
    )
}

/**
 * Converts data model SvOrders.SvDiscount to a domain model Orders.Discount
 * deal with properties that might be null with ?: operator
 */
fun SvOrders.SvDiscount.mapToDomain(): Orders.Discount {
    // The same rule applies to each discount: a null description becomes "" and a null amount
    // becomes 0.0.
    return Orders.Discount(
        description = description ?: "",
        amount = amount ?: 0.0
    )
}

/**
 * Converts data model SvOrders.SvPaymentMethod to a domain model Orders.PaymentMethod
 * deal with properties that might be null with ?: operator
 */
fun SvOrders.SvPaymentMethod.mapToDomain(): Orders.PaymentMethod {
    return Orders.PaymentMethod(
        lastFourDigits = lastFourDigits ?: "",
        type = type ?: ""

    )
}
