/*
 * Carries a root-check error with an optional messaging model, defaulting to an empty message and
 * a fresh Throwable cause. It parcels the message, the serialized cause and a 0/1 flag, followed
 * by the model when present. CREATOR reads in the same order.
 */
package au.com.jalreto.exceptions

import android.os.Parcel
import android.os.Parcelable

import au.com.jalreto.domain.models.messaging.CtaMessageModel

open class RootException @JvmOverloads constructor(
        override val message: String = "",
        override val cause: Throwable = Throwable(),
        override var messagingModel: CtaMessageModel? = null

) : CustomMessagingException(message, cause), Parcelable {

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

    companion object CREATOR : Parcelable.Creator<RootException> {

        /**
         * takeIf turns a 0 flag into null, so the model reads are skipped. Any nonzero flag reads
         * one model.
         */
        override fun createFromParcel(parcel: Parcel) = RootException(
                parcel.readString()!!,
                parcel.readSerializable() as Throwable,
                parcel.readInt().takeIf { it != 0 }?.run { CtaMessageModel.createFromParcel(parcel) })

        override fun newArray(size: Int) = arrayOfNulls<RootException>(size)
    }
}
