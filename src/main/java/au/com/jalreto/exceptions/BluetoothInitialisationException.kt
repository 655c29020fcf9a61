/*
 * Parcelable exception holding a message, a cause that defaults to a new Throwable, and a settable
 * optional messaging model. It keeps a three-field parcel layout without httpErrorCode.
 */
package au.com.jalreto.exceptions

import android.os.Parcel
import android.os.Parcelable
import au.com.jalreto.domain.models.messaging.CtaMessageModel

open class BluetoothInitialisationException @JvmOverloads constructor(override val message: String,
                                       override val cause : Throwable = Throwable(),
                                       override var messagingModel: CtaMessageModel? = null) : CustomMessagingException(message, cause), Parcelable {

    /**
     * Order matters: createFromParcel below reads string, serializable, flag, then model, so any
     * new field must be added to both in the same place.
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

    companion object CREATOR : Parcelable.Creator<BluetoothInitialisationException> {
        override fun createFromParcel(parcel: Parcel): BluetoothInitialisationException {
            // The !! throws if the string slot is null, which writeToParcel does not produce
            // because message is non-null.
            return BluetoothInitialisationException(
                parcel.readString()!!,
                parcel.readSerializable() as Throwable,
                if (parcel.readInt() == 0) null else CtaMessageModel.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<BluetoothInitialisationException?> {
            return arrayOfNulls(size)
        }
    }
}
