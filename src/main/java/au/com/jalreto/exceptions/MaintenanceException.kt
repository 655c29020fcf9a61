/*
 * Carries a maintenance error with an optional messaging model and an HTTP code, and lets it cross
 * Parcel boundaries. writeToParcel writes the message, the serialized cause, a 0/1 presence flag,
 * the model if present, and then the code. CREATOR reads them back in that same order.
 */
package au.com.jalreto.exceptions

import android.os.Parcel
import android.os.Parcelable

import au.com.jalreto.domain.models.messaging.CtaMessageModel

/**
 * Exception handler in the case that BE is under maintenance
 */
open class MaintenanceException @JvmOverloads constructor(
        override val message: String,
        override val cause: Throwable = Throwable(),
        override val messagingModel: CtaMessageModel? = null,
        override val httpErrorCode: Int = 0,
) : CustomMessagingException(message, cause, httpErrorCode = httpErrorCode), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeSerializable(cause)
        // The flag tells the reader whether model fields follow. For a null model only 0 is
        // written, so the next int read is the HTTP code.
        if(messagingModel == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            messagingModel?.writeToParcel(parcel, flags)
        }
        parcel.writeInt(httpErrorCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MaintenanceException> {
        override fun createFromParcel(parcel: Parcel) = MaintenanceException(
                parcel.readString()!!,
                parcel.readSerializable() as Throwable,
                parcel.readInt().takeIf { it != 0 }?.run { CtaMessageModel.createFromParcel(parcel)},
                parcel.readInt())

        override fun newArray(size: Int) = arrayOfNulls<MaintenanceException>(size)
    }


}
