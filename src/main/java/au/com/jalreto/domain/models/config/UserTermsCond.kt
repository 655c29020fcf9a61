/*
 * Bundles a user's consent flags, privacy link and per-feature terms into one Parcelable, with
 * each TermsCond written in its own parcel layout. The Parcel constructor reads the values in
 * exactly the order writeToParcel writes them.
 */
package au.com.jalreto.domain.models.config

import android.os.Parcel
import android.os.Parcelable

data class UserTermsCond(
    val marketingConsent: Boolean?,
    val mcoEnrolled: Boolean?,
    val privacyUrl: String,
    val termsConditions: List<TermsCond>,
    val concurrencyId: Long
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()!!,
        // Size-prefixed list of terms, each written with TermsCond.writeToParcel
        List(parcel.readInt()) { TermsCond.CREATOR.createFromParcel(parcel) },
        parcel.readLong()
    )

    /**
     * Example: marketingConsent = true and mcoEnrolled = null produce the ints 1, 1, 0 ahead of
     * the privacy URL, and an empty termsConditions list writes only a 0 count.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        marketingConsent?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        mcoEnrolled?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }

        parcel.writeString(privacyUrl)
        parcel.writeInt(termsConditions.size)
        for (cond in termsConditions) {
            cond.writeToParcel(parcel, flags)
        }
        // concurrencyId is written last, after every nested record, so the reader only reaches it
        // once the whole list has been read.
        parcel.writeLong(concurrencyId)
    }

    // The version the terms are accepted under.
    fun getValidId(): Long = concurrencyId

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserTermsCond> {
        override fun createFromParcel(parcel: Parcel): UserTermsCond {
            return UserTermsCond(parcel)
        }

        override fun newArray(size: Int): Array<UserTermsCond?> {
            return arrayOfNulls(size)
        }
    }
}
