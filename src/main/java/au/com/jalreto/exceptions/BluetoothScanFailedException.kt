/*
 * Parcelable exception with the same fields as its siblings: a message, a cause and a settable
 * messaging model. httpErrorCode is left at the base default of 0.
 */
package au.com.jalreto.exceptions

import android.os.Parcel
import android.os.Parcelable
import au.com.jalreto.domain.models.messaging.CtaMessageModel

open class BluetoothScanFailedException @JvmOverloads constructor(override val message: String,
                                   override val cause : Throwable = Throwable(),
                                   override var messagingModel: CtaMessageModel? = null) : CustomMessagingException(message, cause), Parcelable {

    /**
     * Example: with no model the parcel holds message, cause and a single 0; with a model it holds
     * a 1 followed by the model's own fields.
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

    companion object CREATOR : Parcelable.Creator<BluetoothScanFailedException> {
        override fun createFromParcel(parcel: Parcel): BluetoothScanFailedException {
            // The cast to Throwable relies on the cause that writeToParcel wrote being in this
            // slot.
            return BluetoothScanFailedException(
                parcel.readString()!!,
                parcel.readSerializable() as Throwable,
                if (parcel.readInt() == 0) null else CtaMessageModel.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<BluetoothScanFailedException?> {
            return arrayOfNulls(size)
        }
    }
}
