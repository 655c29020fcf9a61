/*
 * Signals a mocked location, optionally with a messaging model, and makes it Parcelable.
 * writeToParcel writes the message, the serialized cause, then a 0/1 flag, followed by the model
 * only when the flag is 1. createFromParcel reads in that order, so the two must change together.
 */
package au.com.jalreto.exceptions

import android.location.Location
import android.os.Parcel
import android.os.Parcelable

import au.com.jalreto.domain.models.messaging.CtaMessageModel

open class MockLocationException @JvmOverloads constructor(
        override val message: String,
        override val cause: Throwable = Throwable(),
        override var messagingModel: CtaMessageModel? = null

) : CustomMessagingException(message, cause), Parcelable {

    /**
     * The mocked fix, when the check that raised this had one; it is not parcelled.
     */
    var location: Location? = null

    /**
     * Raised by a location check: the message is the mocked fix as "latitude,longitude".
     */
    constructor(coordinates: String, cause: Throwable, location: Location? = null) : this(coordinates, cause, null as CtaMessageModel?) {
        // This is set after delegating to the primary constructor, so an instance recreated from a
        // parcel always has a null location.
        this.location = location
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeSerializable(cause)
        if (messagingModel == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            messagingModel?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MockLocationException> {

        /**
         * Kotlin evaluates arguments left to right, which keeps the reads aligned with the write
         * order. A null message string makes !! throw.
         */
        override fun createFromParcel(parcel: Parcel) = MockLocationException(
                parcel.readString()!!,
                parcel.readSerializable() as Throwable,
                parcel.readInt().takeIf { it != 0 }?.run { CtaMessageModel.createFromParcel(parcel) })

        override fun newArray(size: Int) = arrayOfNulls<MockLocationException>(size)
    }
}
