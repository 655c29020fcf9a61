/*
 * Parcelable exception with a message, a cause and an optional messaging model. Only message and
 * cause reach the base constructor, so the inherited httpErrorCode stays 0 and is never written to
 * the parcel.
 */
package au.com.jalreto.exceptions

import android.os.Parcel
import android.os.Parcelable
import au.com.jalreto.domain.models.messaging.CtaMessageModel

open class BioAuthFailedException @JvmOverloads constructor(override val message: String,
                             override val cause : Throwable = Throwable(),
                             override var messagingModel: CtaMessageModel? = null) : CustomMessagingException(message, cause), Parcelable {

    /**
     * Writes message, then the serialized cause, then a 0 or 1 flag, and the model's own fields
     * only when the flag is 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeSerializable(cause)
        val model = messagingModel
        if (model == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            model.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<BioAuthFailedException> {
        override fun createFromParcel(parcel: Parcel): BioAuthFailedException {
            // Reads the fields in the order they were written; a flag of 0 gives a null model.
            return BioAuthFailedException(
                parcel.readString()!!,
                parcel.readSerializable() as Throwable,
                if (parcel.readInt() == 0) null else CtaMessageModel.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<BioAuthFailedException?> {
            return arrayOfNulls(size)
        }
    }
}
