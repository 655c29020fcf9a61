/*
 * Reports a pump error on the error screen as an analytics event. It turns store, pump, error and
 * payment values into attributes for EventParams, and the message is wrapped in ParcelableMessage
 * first. The parcel keeps the constructor values in constructor order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class EventPumpError(
    val storeId: String,
    val storeLocation: String,
    val pumpNo: String,
    val errorCode: String,
    val errorMessage: String,
    val errorContext: ContextParcelable,
    val paymentType: String,
): EventParams(
    listOf(
        AppSectionDestination(StoreKey.instance),
        ScreenName(ErrorScreen),
        EventNameAttribute("error"),
        TealiumTypeTrackView("EVENT"),
        StoreIdAttribute(storeId),
        StoreLocationAttribute(storeLocation),
        FuelAndGoPumpNo(pumpNo),
        ZetaEventCreator(errorCode),
        ErrorMessage(ParcelableMessage(errorMessage)),
        ErrorContext(errorContext),
        PaymentTypeAttribute(paymentType)
    )
) {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(storeId)
        out.writeString(storeLocation)
        out.writeString(pumpNo)
        out.writeString(errorCode)
        out.writeString(errorMessage)
        // The context goes in as a nested parcelable with the same flags, between the message and
        // the payment type.
        out.writeParcelable(errorContext, flags)
        out.writeString(paymentType)
    }

    companion object {
        /**
         * The type argument is unchecked and is not verified against EventPumpError here.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EventPumpError> =
            ParcelCreators<EventPumpError>(27)
    }
}
