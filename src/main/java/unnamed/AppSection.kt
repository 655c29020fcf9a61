package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The part of the app an analytics event comes from; AppSectionDestination sends its id under
 * "app_section". Fixed sections are singletons; those TypedParcelCreator numbers parcel as a
 * placeholder int and come back as the same instance.
 */
open class AppSection(val id: String) : Parcelable {
    final override fun describeContents(): Int = 0

    /** Only the id is written, so CREATOR reads back exactly one string. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppSection> = TypedParcelCreator(7)

        /** Pay & Go, named as its events are ("payandgo_landing_screen"). */
        @JvmField
        val PAY_AND_GO = AppSection("payandgo")

        /** Shop & Go, named as its events are ("shopandgo_service"). */
        @JvmField
        val SHOP_AND_GO = AppSection("shopandgo")
    }
}
