/*
 * A data event that hands its base class a fixed four-item list: the payment_methods section,
 * add_card metadata, the payment_method_add name and the given payment method.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import kotlin.collections.listOf

data class EventAddPaymentMethod(
    val paymentMethod: String
) : BaseEvent(
    listOf(
        EventPayload(AppSection("payment_methods")),
        EventMetadata(ParcelableText("add_card")),
        NamedEvent("payment_method_add"),
        PaymentMethodSearchParam(paymentMethod)
    )
) {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventAddPaymentMethod> =
            ParcelCreator2<EventAddPaymentMethod>(18)
    }

    /**
     * Only paymentMethod goes into the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentMethod)
    }
}
