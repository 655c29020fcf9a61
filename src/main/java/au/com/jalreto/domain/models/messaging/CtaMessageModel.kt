/*
 * Carries a call-to-action message and its nested Cta buttons, and parcels it field by field to
 * pass between Android components. writeToParcel and each Creator must walk the fields in the same
 * order, because a Parcel holds only positional values. The enum-typed mode and action hand off to
 * their own Parcelable code, while lists go out as a count followed by their elements.
 */
package au.com.jalreto.domain.models.messaging

import android.os.Parcel
import android.os.Parcelable
import au.com.jalreto.enums.BehaviourType
import au.com.jalreto.enums.CtaAction
import au.com.jalreto.enums.MessageMode
import java.io.Serializable

data class CtaMessageModel(
    val source: String,
    val code: String,
    val level: String,
    val mode: MessageMode,
    val title: String,
    val text: String,
    val image: String,
    val ctaList: List<Cta>,
    val behaviourList: List<BehaviourType>,
    val storeName: String?
    ) : Parcelable, Serializable {

    data class Cta(
        val order: Int,
        val label: String,
        val action: CtaAction
    ) : Parcelable, Serializable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(order)
            parcel.writeString(label)
            // The action writes itself in place, so the reader must call CtaAction.CREATOR at this
            // same point, right after the label.
            action.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<Cta> {
            override fun createFromParcel(parcel: Parcel): Cta {
                // Reads order, label, then action, matching writeToParcel; a null label fails on
                // the non-null assertion.
                return Cta(
                    parcel.readInt(),
                    parcel.readString()!!,
                    CtaAction.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Cta?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a static field, which is where Android looks up the
             * creator when unparceling.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<Cta> = Creator()
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(source)
        parcel.writeString(code)
        parcel.writeString(level)
        mode.writeToParcel(parcel, flags)
        parcel.writeString(title)
        parcel.writeString(text)
        parcel.writeString(image)
        // Lists go out as a size prefix then items: two Ctas write 2, then each Cta's order, label
        // and action.
        parcel.writeInt(ctaList.size)
        ctaList.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(behaviourList.size)
        behaviourList.forEach {
            // Behaviour types travel by enum name; the reader restores them with valueOf, which
            // throws for a name the enum lacks.
            parcel.writeString(it.name)
        }
        // storeName is written last and read back with a plain readString, so a null survives the
        // round trip.
        parcel.writeString(storeName)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CtaMessageModel> {
        override fun createFromParcel(parcel: Parcel): CtaMessageModel {
            return CtaMessageModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                MessageMode.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                ArrayList<Cta>().apply {
                    repeat(parcel.readInt()) {
                        add(Cta.CREATOR.createFromParcel(parcel))
                    }
                },
                ArrayList<BehaviourType>().apply {
                    repeat(parcel.readInt()) {
                        add(BehaviourType.valueOf(parcel.readString()!!))
                    }
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CtaMessageModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object : Parcelable.Creator<CtaMessageModel> by Creator() {
        @JvmField
        val CREATOR: Parcelable.Creator<CtaMessageModel> = Creator()
    }
}
