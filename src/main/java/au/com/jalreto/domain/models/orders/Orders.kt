/*
 * Holds one fuel order, with its discounts and payment method nested, as parcelable values that
 * Android components can pass between each other. Display text is worked out on each read, and an
 * extension picks a card icon from the payment type.
 */
package au.com.jalreto.domain.models.orders

import android.os.Parcelable
import au.com.jalreto.R
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.parcelize.Parcelize
import unnamed.createAmountWithTwoDecimalPoint
import unnamed.toTimestamp

@Parcelize
data class Orders(
  val cartId: String,
  val grandTotal: Double,
  val orderId: String,
  val storeName: String,
  val totalQty: Double,
  val timestamp: String,
  val charges: Double,
  val tax: Double,
  val netAmount: Double,
  val fuelType: String,
  val displayFuelImage: Boolean,
  val pump: Int,
  val qtyOfLitres: Double,
  val pricePerLitre: Double,
  val discounts: List<Discount>,
  val paymentMethod: PaymentMethod,
) : Parcelable {

  // Gives the text "null" when the timestamp cannot be parsed.
  val orderDate: String
    get() {
      // Parses the stored string, then formats it in the device locale as day, full month name,
      // year and 12-hour time.
      return timestamp.toTimestamp()
        ?.let { SimpleDateFormat("dd MMMM yyyy, h:mm a", Locale.getDefault()).format(it) }
        .toString()
    }

  val totalAmount: String
    get() {
      return grandTotal.createAmountWithTwoDecimalPoint(2)
    }

  @Parcelize
  data class Discount(
    val description: String,
    val amount: Double
  ) : Parcelable

  @Parcelize
  data class PaymentMethod(
    val lastFourDigits: String,
    val type: String
  ) : Parcelable {

    /**
     * Set once at construction and case-insensitive, so "GooglePay" also matches.
     */
    val isGooglePay: Boolean = type.lowercase() == "googlepay"
  }
}

fun Orders.PaymentMethod.iconResId(): Int {
  // Any type not listed, an empty one included, falls back to the generic card icon.
  return when (type.lowercase()) {
    "visa" -> R.drawable.ic_visa
    "mc" -> R.drawable.ic_master_card
    "googlepay" -> R.drawable.google_pay
    else -> R.drawable.ic_card
  }
}
