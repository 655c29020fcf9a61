/*
 * Carries a safe-mode error with an optional messaging model and an HTTP code, and also passes the
 * code to the parent. The Parcel layout is the message, the serialized cause, a 0/1 model flag,
 * the model fields only when flagged, and then the code.
 */
package au.com.jalreto.exceptions

import android.os.Parcel
import android.os.Parcelable

import au.com.jalreto.domain.models.messaging.CtaMessageModel

/**
 * Exception handler in the case that BE is in safe mode
 */
open class SafeModeException @JvmOverloads constructor(
        override val message: String,
        override val cause: Throwable = Throwable(),
        override val messagingModel: CtaMessageModel? = null,
        override val httpErrorCode: Int = 0,
) : CustomMessagingException(message, cause, httpErrorCode = httpErrorCode), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeSerializable(cause)
        if(messagingModel == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            messagingModel?.writeToParcel(parcel, flags)
        }
        // The code is written after the model, so createFromParcel, reading its arguments left to
        // right, gets it as the final int. For example, code 503 with no model parcels as flag 0
        // followed by 503.
        parcel.writeInt(httpErrorCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SafeModeException> {
        override fun createFromParcel(parcel: Parcel) = SafeModeException(
                parcel.readString()!!,
                parcel.readSerializable() as Throwable,
                parcel.readInt().takeIf { it != 0 }?.run { CtaMessageModel.createFromParcel(parcel)},
                parcel.readInt())

        override fun newArray(size: Int) = arrayOfNulls<SafeModeException>(size)
    }


}
