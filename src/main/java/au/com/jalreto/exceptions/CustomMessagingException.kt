/*
 * Base IOException for errors that carry an optional CtaMessageModel and an HTTP error code, and
 * that can be written to and rebuilt from a Parcel. The CREATOR reads the fields back in the same
 * order that writeToParcel writes them. Subclasses override the open properties and their own
 * parcel methods.
 */
package au.com.jalreto.exceptions

import android.os.Parcel
import android.os.Parcelable
import au.com.jalreto.domain.models.messaging.CtaMessageModel
import java.io.IOException

open class CustomMessagingException @JvmOverloads constructor(override val message: String,
                                    override val cause : Throwable = Throwable(),
                                    open val messagingModel: CtaMessageModel? = null,
                                    open val httpErrorCode: Int = 0) : IOException(message, cause), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeSerializable(cause)
        // A leading 0 marks a missing messaging model, 1 a present one
        val model = messagingModel
        if (model == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            model.writeToParcel(parcel, flags)
        }
        // Written last. Example: code 404 with no model gives message, cause, 0, 404; reading the
        // 0 skips the model read, so the next readInt yields 404.
        parcel.writeInt(httpErrorCode)
    }

    override fun describeContents(): Int {
        // 0 means the parcel holds no file descriptors.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomMessagingException> {
        override fun createFromParcel(parcel: Parcel): CustomMessagingException {
            return CustomMessagingException(
                parcel.readString()!!,
                parcel.readSerializable() as Throwable,
                if (parcel.readInt() == 0) null else CtaMessageModel.CREATOR.createFromParcel(parcel),
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<CustomMessagingException?> {
            return arrayOfNulls(size)
        }
    }
}
