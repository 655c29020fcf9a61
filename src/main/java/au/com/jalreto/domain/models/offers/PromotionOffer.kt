/*
 * Carries a promotion offer with a call-to-action button, parcelled by hand: writeToParcel writes
 * the ten shared GenericOffer fields in the same order as LoyaltyOffer, then the three button and
 * campaign strings, and Creator reads all thirteen back in exactly that order.
 */
package au.com.jalreto.domain.models.offers

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class PromotionOffer(
    override val id: Long,
    override val propositionId: Long,
    override val activated: Boolean,
    override val title: String,
    override val desc: String,
    override val info: String,
    override val imgUrl: String,
    override val price: String,
    override val endDate: Date,
    override val termsConditions: String,
    /** The call-to-action button's text, the promotion's campaign id and the button's target (a URL). */
    val btnText: String = "",
    val campaignId: String = "",
    val btnTarget: String = ""
) : GenericOffer(id, propositionId, activated, title, desc, info, imgUrl, price, endDate, termsConditions) {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The three extra strings default to empty when omitted, so they are always written as
     * non-null strings and the reader's !! holds for them too.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeLong(propositionId)
        out.writeInt(if (activated) 1 else 0)
        out.writeString(title)
        out.writeString(desc)
        out.writeString(info)
        out.writeString(imgUrl)
        out.writeString(price)
        out.writeSerializable(endDate)
        out.writeString(termsConditions)
        out.writeString(btnText)
        out.writeString(campaignId)
        out.writeString(btnTarget)
    }

    class Creator : Parcelable.Creator<PromotionOffer> {
        override fun createFromParcel(parcel: Parcel): PromotionOffer {
            // Arguments are positional, so the reads must follow the write order exactly; swapping
            // two string writes would load their values silently into the wrong fields.
            return PromotionOffer(
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Date,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        /**
         * Returns an all-null array for the framework to fill when it unparcels an array of
         * promotion offers.
         */
        override fun newArray(size: Int): Array<PromotionOffer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<PromotionOffer> = Creator()
    }
}
