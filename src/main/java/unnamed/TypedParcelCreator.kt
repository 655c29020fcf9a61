/*
 * Reads back and allocates values for 29 numbered types plus a fallback. createFromParcel takes
 * exactly one value from the parcel for the chosen type, and newArray returns an array of nulls of
 * the matching class. Most types discard one int and return a fixed instance. Others wrap one
 * readString, and types 23 and 27 read a nested parcelable.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * One creator serves many types, chosen by type. Both methods must map each number to the same
 * class, and any number outside 0..28, negatives included, falls to BonusRewardType.
 */
class TypedParcelCreator<T>(val type: Int) : Parcelable.Creator<T> {

    /**
     * The final cast to T is unchecked and erased, so a T that does not match the type's class
     * fails where the caller uses the value, not here.
     */
    override fun createFromParcel(parcel: Parcel): T {
        return when (type) {
            0 -> {
                // The int is read only to move past it. The value returned never depends on it, so
                // every read here yields the same CarouselSection.
                parcel.readInt()
                CarouselSection
            }
            1 -> {
                parcel.readInt()
                HomeScreen
            }
            2 -> {
                parcel.readInt()
                AppScreen
            }
            3 -> {
                parcel.readInt()
                LocationKey
            }
            4 -> {
                parcel.readInt()
                // This returns the DEFAULT member, not the type itself. The same holds for the
                // instance members returned at 5, 6, 10, 12, 13 and 22.
                FuelScreen.DEFAULT
            }
            5 -> {
                parcel.readInt()
                TooltipAppSection.instance
            }
            6 -> {
                parcel.readInt()
                TooltipScreen.instance
            }
            // readString may yield null, and that null is passed to the constructor as read.
            7 -> AppSection(parcel.readString())
            8 -> ParcelableState(parcel.readString())
            9 -> {
                parcel.readInt()
                CustomerAttribute
            }
            10 -> {
                parcel.readInt()
                StoreKey.instance
            }
            11 -> ContextParcelable(parcel.readString())
            12 -> {
                parcel.readInt()
                EventMetadataType.DEFAULT
            }
            13 -> {
                parcel.readInt()
                FuelAndGoScreen.instance
            }
            14 -> {
                parcel.readInt()
                BonusSection
            }
            15 -> ParcelableMessage(parcel.readString())
            16 -> {
                parcel.readInt()
                StoreLocatorSection
            }
            17 -> LabeledParcelable(parcel.readString())
            18 -> {
                parcel.readInt()
                FuelPriceSection
            }
            19 -> {
                parcel.readInt()
                FuelLockSection
            }
            20 -> {
                parcel.readInt()
                RegistrationSection
            }
            21 -> {
                parcel.readInt()
                ContactUsAppSection
            }
            22 -> {
                parcel.readInt()
                VelocityAppSection.instance
            }
            // The nested value is read with AaEvar13's class loader; a null read throws at the
            // non-null assertion.
            23 -> AaEvar13(parcel.readParcelable<TextParcelable>(AaEvar13::class.java.classLoader)!!)
            24 -> ActiveRewardCount(parcel.readString())
            25 -> AdvertisementId(parcel.readString())
            26 -> CustomerIdAttribute(parcel.readString())
            // As with type 23, a null nested AppSection throws rather than building the
            // destination.
            27 -> AppSectionDestination(parcel.readParcelable<AppSection>(AppSectionDestination::class.java.classLoader)!!)
            28 -> AuthMethodState(parcel.readString())
            else -> {
                // Like the fixed-instance branches, the fallback discards one int. For example,
                // type 29 or -1 returns BonusRewardType.BONUS.
                parcel.readInt()
                BonusRewardType.BONUS
            }
        } as T
    }

    /**
     * Every slot starts as null; for example, type 7 with size 3 gives three empty AppSection
     * slots. The class chosen for each number matches createFromParcel, so arrays can hold what it
     * returns.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> {
        return when (type) {
            0 -> arrayOfNulls<CarouselSection>(size)
            1 -> arrayOfNulls<HomeScreen>(size)
            2 -> arrayOfNulls<AppScreen>(size)
            3 -> arrayOfNulls<LocationKey>(size)
            4 -> arrayOfNulls<FuelScreen>(size)
            5 -> arrayOfNulls<TooltipAppSection>(size)
            6 -> arrayOfNulls<TooltipScreen>(size)
            7 -> arrayOfNulls<AppSection>(size)
            8 -> arrayOfNulls<ParcelableState>(size)
            9 -> arrayOfNulls<CustomerAttribute>(size)
            10 -> arrayOfNulls<StoreKey>(size)
            11 -> arrayOfNulls<ContextParcelable>(size)
            12 -> arrayOfNulls<EventMetadataType>(size)
            13 -> arrayOfNulls<FuelAndGoScreen>(size)
            14 -> arrayOfNulls<BonusSection>(size)
            15 -> arrayOfNulls<ParcelableMessage>(size)
            16 -> arrayOfNulls<StoreLocatorSection>(size)
            17 -> arrayOfNulls<LabeledParcelable>(size)
            18 -> arrayOfNulls<FuelPriceSection>(size)
            19 -> arrayOfNulls<FuelLockSection>(size)
            20 -> arrayOfNulls<RegistrationSection>(size)
            21 -> arrayOfNulls<ContactUsAppSection>(size)
            22 -> arrayOfNulls<VelocityAppSection>(size)
            23 -> arrayOfNulls<AaEvar13>(size)
            24 -> arrayOfNulls<ActiveRewardCount>(size)
            25 -> arrayOfNulls<AdvertisementId>(size)
            26 -> arrayOfNulls<CustomerIdAttribute>(size)
            27 -> arrayOfNulls<AppSectionDestination>(size)
            28 -> arrayOfNulls<AuthMethodState>(size)
            else -> arrayOfNulls<BonusRewardType>(size)
        } as Array<T?>
    }
}
