package au.com.jalreto.exceptions

import android.os.Parcel
import android.os.Parcelable

import au.com.jalreto.domain.models.messaging.CtaMessageModel

/**
 * Exception handler for SSL errors when using the HTTP client.
 *
 * @property message descriptive message of the exception.
 * @property messagingModel DTO containing information about what title/message/CTA to show to the user.
 */
open class SSLException @JvmOverloads constructor(
    override val message: String,
    override val cause: Throwable = Throwable(),
    override val messagingModel: CtaMessageModel? = null
) : CustomMessagingException(message, cause), Parcelable {
    /**
     * Keep this in step with createFromParcel: string, serializable cause, flag, optional model.
     * The cause goes through Java serialization.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeSerializable(cause)
        // A flag of 1 is followed by the model's own parcel data. A flag of 0 ends the record.
        if(messagingModel == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            messagingModel?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SSLException> {
        /**
         * The arguments are read in declaration order, so the flag is read before any model bytes.
         */
        override fun createFromParcel(parcel: Parcel) = SSLException(
                parcel.readString()!!,
                parcel.readSerializable() as Throwable,
                parcel.readInt().takeIf { it != 0 }?.run { CtaMessageModel.createFromParcel(parcel)})

        override fun newArray(size: Int) = arrayOfNulls<SSLException>(size)
    }


}
