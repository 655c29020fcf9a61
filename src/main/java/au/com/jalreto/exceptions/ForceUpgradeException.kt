/*
 * Parcelable exception that uses its base's four-field layout: message, cause, flagged model and
 * httpErrorCode. The code also goes to the base constructor, while the model is kept only through
 * the override.
 */
package au.com.jalreto.exceptions

import android.os.Parcel
import android.os.Parcelable
import au.com.jalreto.domain.models.messaging.CtaMessageModel

open class ForceUpgradeException @JvmOverloads constructor(override val message: String,
                            override val cause : Throwable = Throwable(),
                            override val messagingModel: CtaMessageModel? = null,
                            override val httpErrorCode: Int = 0) : CustomMessagingException(message, cause, httpErrorCode = httpErrorCode), Parcelable {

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
        // createFromParcel reads this as its fourth argument, so removing either side shifts the
        // layout.
        parcel.writeInt(httpErrorCode)
    }

    companion object CREATOR : Parcelable.Creator<ForceUpgradeException> {
        override fun createFromParcel(parcel: Parcel): ForceUpgradeException {
            // Example: a flag of 1 makes CtaMessageModel's CREATOR read the model's fields before
            // the final readInt returns the code.
            return ForceUpgradeException(
                parcel.readString()!!,
                parcel.readSerializable() as Throwable,
                if (parcel.readInt() == 0) null else CtaMessageModel.CREATOR.createFromParcel(parcel),
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<ForceUpgradeException?> {
            return arrayOfNulls(size)
        }
    }
}
