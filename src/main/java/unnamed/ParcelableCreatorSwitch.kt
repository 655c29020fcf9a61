/*
 * Rebuilds one of many parcelable event or field types from a Parcel, choosing the type by the
 * integer code fixed at construction. An owning class builds one instance with its own code, as
 * FuelAndGoOrderTotal does with 26. Both createFromParcel and newArray switch on that same code.
 * Each branch must read fields in the same order and with the same types that the matching writer
 * used, or every later field comes out shifted.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The code is never range-checked: any value other than 0 to 28 picks the FuelAndGoPreAuthValue
 * branch in both methods.
 */
class ParcelableCreatorSwitch<T>(private val type: Int) : Parcelable.Creator<T> {
    /**
     * The branch result is cast to T without a check, so the code passed at construction must
     * belong to T.
     */
    override fun createFromParcel(parcel: Parcel): T {
        return when (this.type)
                {
            0 -> {
                    // The singleton cases (0, 4, 10 and 18) read and discard one int to keep the
                    // parcel position in step, then return the shared instance instead of a new
                    // object.
                    parcel.readInt()
                    CtaEvent.CTA
            }
            1 -> {
                    CarouselIndex(parcel.readInt())
            }
            2 -> {
                    CarouselPosition(parcel.readString())
            }
            3 -> {
                    CarouselTitle(parcel.readString())
            }
            4 -> {
                    parcel.readInt()
                    ClickEvent.CLICK
            }
            5 -> {
                    ContactUsReason(parcel.readString())
            }
            6 -> {
                    ContactUsResult(parcel.readString())
            }
            7 -> {
                    // The value is read before the key, so the writer must put the value first
                    // with writeValue and then the key string; readValue uses this class's loader
                    // for parcelable values.
                    ParcelableKeyValue(parcel.readValue(ParcelableKeyValue::class.java.classLoader), parcel.readString())
            }
            8 -> {
                    Description(parcel.readString())
            }
            9 -> {
                    DeviceId(parcel.readString())
            }
            10 -> {
                    parcel.readInt()
                    EpsilonModeCreator.DEFAULT
            }
            11 -> {
                    ZetaEventCreator(parcel.readString())
            }
            12 -> {
                    // If the nested parcelable is null, the !! here throws NullPointerException.
                    ErrorContext(parcel.readParcelable<ContextParcelable>(ErrorContext::class.java.classLoader)!!)
            }
            13 -> {
                    ErrorEventBody(parcel.readString())
            }
            14 -> {
                    ErrorEventName(parcel.readString())
            }
            15 -> {
                    ErrorMessage(parcel.readParcelable(ErrorMessage::class.java.classLoader))
            }
            16 -> {
                    EventCategory(parcel.readString())
            }
            17 -> {
                    EventLabel(parcel.readParcelable(EventLabel::class.java.classLoader))
            }
            18 -> {
                    parcel.readInt()
                    OffersExitEvent.OFFERS_EXIT
            }
            19 -> {
                    FailureKey(parcel.readString())
            }
            20 -> {
                    FuelAndGoFuelGrade(parcel.readString())
            }
            21 -> {
                    // The numeric cases 21, 22, 24, 25 and 26 read one double; for example,
                    // FuelAndGoOrderTotal.writeToParcel writes only writeDouble, which case 26
                    // reads back.
                    FuelAndGoFuelQuantity(parcel.readDouble())
            }
            22 -> {
                    RhoAmountEvent(parcel.readDouble())
            }
            23 -> {
                    SigmaEventCreator(parcel.readString())
            }
            24 -> {
                    FuelAndGoOrderSubTotal(parcel.readDouble())
            }
            25 -> {
                    FuelAndGoOrderTax(parcel.readDouble())
            }
            26 -> {
                    FuelAndGoOrderTotal(parcel.readDouble())
            }
            27 -> {
                    FuelAndGoOrderType(parcel.readString())
            }
            28 -> {
                    FuelAndGoPaymentMethodParcel(parcel.readString())
            }
            else -> {
                    // Fallback for every other code, including a negative or mistyped one, rebuilt
                    // from a single string.
                    FuelAndGoPreAuthValue(parcel.readString())
            }
        } as T
    }

    /**
     * Builds a null-filled array of the class that matches the same code, so arrays have the right
     * runtime element type; a size of 0 gives an empty array.
     */
    override fun newArray(size: Int): Array<T?> {
        return when (this.type)
                {
            0 -> {
                    arrayOfNulls<CtaEvent>(size)
            }
            1 -> {
                    arrayOfNulls<CarouselIndex>(size)
            }
            2 -> {
                    arrayOfNulls<CarouselPosition>(size)
            }
            3 -> {
                    arrayOfNulls<CarouselTitle>(size)
            }
            4 -> {
                    arrayOfNulls<ClickEvent>(size)
            }
            5 -> {
                    arrayOfNulls<ContactUsReason>(size)
            }
            6 -> {
                    arrayOfNulls<ContactUsResult>(size)
            }
            7 -> {
                    arrayOfNulls<ParcelableKeyValue>(size)
            }
            8 -> {
                    arrayOfNulls<Description>(size)
            }
            9 -> {
                    arrayOfNulls<DeviceId>(size)
            }
            10 -> {
                    arrayOfNulls<EpsilonModeCreator>(size)
            }
            11 -> {
                    arrayOfNulls<ZetaEventCreator>(size)
            }
            12 -> {
                    arrayOfNulls<ErrorContext>(size)
            }
            13 -> {
                    arrayOfNulls<ErrorEventBody>(size)
            }
            14 -> {
                    arrayOfNulls<ErrorEventName>(size)
            }
            15 -> {
                    arrayOfNulls<ErrorMessage>(size)
            }
            16 -> {
                    arrayOfNulls<EventCategory>(size)
            }
            17 -> {
                    arrayOfNulls<EventLabel>(size)
            }
            18 -> {
                    arrayOfNulls<OffersExitEvent>(size)
            }
            19 -> {
                    arrayOfNulls<FailureKey>(size)
            }
            20 -> {
                    arrayOfNulls<FuelAndGoFuelGrade>(size)
            }
            21 -> {
                    arrayOfNulls<FuelAndGoFuelQuantity>(size)
            }
            22 -> {
                    arrayOfNulls<RhoAmountEvent>(size)
            }
            23 -> {
                    arrayOfNulls<SigmaEventCreator>(size)
            }
            24 -> {
                    arrayOfNulls<FuelAndGoOrderSubTotal>(size)
            }
            25 -> {
                    arrayOfNulls<FuelAndGoOrderTax>(size)
            }
            26 -> {
                    arrayOfNulls<FuelAndGoOrderTotal>(size)
            }
            27 -> {
                    arrayOfNulls<FuelAndGoOrderType>(size)
            }
            28 -> {
                    arrayOfNulls<FuelAndGoPaymentMethodParcel>(size)
            }
            else -> {
                    // Mirrors the createFromParcel fallback, so both methods agree on unknown
                    // codes.
                    arrayOfNulls<FuelAndGoPreAuthValue>(size)
            }
        } as Array<T?>
    }
}
