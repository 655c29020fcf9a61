package au.com.jalreto.domain.models.fuels

import android.os.Parcel
import android.os.Parcelable

/**
 * A pump of the store that only takes some kinds of pre-authorisation.
 */
data class RestrictedPump(
    val pumpId: Int,
    val valueType: ValueType
) : Parcelable {

    /**
     * Amount-limited pumps take a capped pre-authorisation amount.
     */
    val isPapAmountLimited: Boolean
        get() = valueType == ValueType.AMOUNT

    enum class ValueType {
        NONE,
        AMOUNT,
        QUANTITY,
        RESTRICTED
    }

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        ValueType.valueOf(parcel.readString()!!)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pumpId)
        parcel.writeString(valueType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RestrictedPump> {
        override fun createFromParcel(parcel: Parcel): RestrictedPump {
            return RestrictedPump(parcel)
        }

        override fun newArray(size: Int): Array<RestrictedPump?> {
            return arrayOfNulls(size)
        }
    }
}

/**
 * The restriction of the given pump, or null when the pump is not restricted.
 */
fun StoreInfo.findRestrictedPump(pumpNumber: Int?): RestrictedPump? =
    restrictedPumps?.firstOrNull { it.pumpId == pumpNumber }

fun StoreInfo.getRestrictedPumpValueType(pumpNumber: Int?): RestrictedPump.ValueType? =
    findRestrictedPump(pumpNumber)?.valueType
