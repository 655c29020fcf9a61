/*
 * Holds optional customer and device details that can be sent between Android components in a
 * Parcel, or turned into a string array. The Parcel constructor reads the eleven fields in exactly
 * the order that writeToParcel writes them. If the order or count changes on one side only, every
 * later field shifts by one. toArray returns just the first nine values, in declaration order.
 */
package au.com.jalreto.domain.models.device

import android.os.Parcel
import android.os.Parcelable

data class UserDeviceInfo(
    val customerName: String? = null,
    val customerEmail: String? = null,
    val loyaltyId: String? = null,
    val deviceType: String? = null,
    val deviceUuid: String? = null,
    val analyticsUuid: String? = null,
    val os: String? = null,
    val osVersion: String? = null,
    val appVersion: String? = null,
    val contactId: String? = null,
    val emailHash: String? = null,
) : Parcelable {

    /**
     * Each readString may return null, which fits the nullable fields, so a value that was absent
     * when written comes back as null.
     */
    constructor(parcel: Parcel) : this(

        customerName = parcel.readString(),
        customerEmail = parcel.readString(),
        loyaltyId = parcel.readString(),
        deviceType = parcel.readString(),
        deviceUuid = parcel.readString(),
        analyticsUuid = parcel.readString(),
        os = parcel.readString(),
        osVersion = parcel.readString(),
        appVersion = parcel.readString(),
        contactId = parcel.readString(),
        emailHash = parcel.readString()
    )

    // contactId and emailHash are not part of the array
    fun toArray(): Array<String?> = arrayOf(
        customerName,
        customerEmail,
        loyaltyId,
        deviceType,
        deviceUuid,
        analyticsUuid,
        os,
        osVersion,
        appVersion
    )

    /**
     * Writes every field, including contactId and emailHash, in declaration order. A new field
     * must go here and in the Parcel constructor at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(customerName)
        parcel.writeString(customerEmail)
        parcel.writeString(loyaltyId)
        parcel.writeString(deviceType)
        parcel.writeString(deviceUuid)
        parcel.writeString(analyticsUuid)
        parcel.writeString(os)
        parcel.writeString(osVersion)
        parcel.writeString(appVersion)
        parcel.writeString(contactId)
        parcel.writeString(emailHash)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The object is named CREATOR so the Android framework can find it when it rebuilds instances
     * from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<UserDeviceInfo> {
        override fun createFromParcel(parcel: Parcel): UserDeviceInfo {
            return UserDeviceInfo(parcel)
        }

        override fun newArray(size: Int): Array<UserDeviceInfo?> {
            return arrayOfNulls(size)
        }
    }


}
