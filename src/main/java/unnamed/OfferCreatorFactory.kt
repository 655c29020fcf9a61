package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The creator shared by the analytics attributes whose CREATOR passes one of these numbers; type
 * picks the class. Each branch reads back exactly what that class's writeToParcel wrote.
 */
class OfferCreatorFactory<T>(val type: Int) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (type) {
        2 -> SelfieFailReason(parcel.readString()!!)
        3 -> SevenVrCount(parcel.readString()!!)
        5 -> SkipInstructions(parcel.readInt() != 0)
        6 -> StoreLocation(parcel.readString()!!)
        7 -> StoreLocatorFuelPrices(parcel.createStringArray()!!)
        8 -> StoreLocatorFuelTypes(parcel.createStringArray()!!)
        15 -> TotalCarouselItems(parcel.readInt())
        16 -> TotalOffers(parcel.readInt())
        17 -> UserAuthState(parcel.readParcelable<ParcelableState>(ParcelableState::class.java.classLoader)!!)
        // The singletons write a placeholder int: it is read to stay in step, and the shared
        // instance comes back.
        18 -> {
            parcel.readInt()
            EmailAuthType.EMAIL
        }
        22 -> UserMarketingOptIn(parcel.readInt() != 0)
        23 -> UserVelocityIdHashed(parcel.readString()!!)
        26 -> {
            parcel.readInt()
            RegisterTermsPrivacyScreen.instance
        }
        27 -> {
            parcel.readInt()
            UpdateTermsAndPrivacyAuthEvent.UPDATE_TERMS_AND_PRIVACY
        }
        else -> throw IllegalArgumentException("No parcelable type $type")
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (type) {
        2 -> arrayOfNulls<SelfieFailReason>(size)
        3 -> arrayOfNulls<SevenVrCount>(size)
        5 -> arrayOfNulls<SkipInstructions>(size)
        6 -> arrayOfNulls<StoreLocation>(size)
        7 -> arrayOfNulls<StoreLocatorFuelPrices>(size)
        8 -> arrayOfNulls<StoreLocatorFuelTypes>(size)
        15 -> arrayOfNulls<TotalCarouselItems>(size)
        16 -> arrayOfNulls<TotalOffers>(size)
        17 -> arrayOfNulls<UserAuthState>(size)
        18 -> arrayOfNulls<EmailAuthType>(size)
        22 -> arrayOfNulls<UserMarketingOptIn>(size)
        23 -> arrayOfNulls<UserVelocityIdHashed>(size)
        26 -> arrayOfNulls<RegisterTermsPrivacyScreen>(size)
        27 -> arrayOfNulls<UpdateTermsAndPrivacyAuthEvent>(size)
        else -> throw IllegalArgumentException("No parcelable type $type")
    } as Array<T?>
}
