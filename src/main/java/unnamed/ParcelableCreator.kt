/*
 * One Parcelable.Creator serves many event and section types, and its kind number picks which type
 * is rebuilt. createFromParcel reads fields in a fixed order for each kind and builds the matching
 * object, while newArray returns an array typed for the same kind. Both methods switch on the same
 * kind numbers, so a kind's two branches must name the same type. Kinds 15 and 17 have no branch
 * and, like any other unlisted value, fall through to MoreSection.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * kind is fixed at construction and chooses the type for both methods.
 */
class ParcelableCreator<T>(val kind: Int) : Parcelable.Creator<T> {
    /**
     * Fields must be read in the order they were written. The result is cast to T without a check,
     * so a kind that does not match T only fails where the caller uses the value.
     */
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        // The flag is stored as an int, and any non-zero value becomes true.
        0 -> EventRegistrationSuccess(parcel.readString(), parcel.readString(), parcel.readInt() != 0)
        // Singleton kinds still consume one int before returning the shared object, which keeps
        // the read position in step with the written data.
        1 -> { parcel.readInt(); RewardsTabTapEvent.INSTANCE }
        2 -> {
            // The long is read before the string even though the constructor takes them the other
            // way round, so the read order follows the parcel.
            val timestamp = parcel.readLong()
            val text = parcel.readString()
            RewardClaimEvent(text, timestamp)
        }
        // Both nested parcelables are read with this class's loader and must be present, because a
        // null read throws at the !! assertion.
        3 -> EventSelfieFailed(parcel.readParcelable<AppSection>(EventSelfieFailed::class.java.classLoader)!!, parcel.readParcelable<ParcelableText>(EventSelfieFailed::class.java.classLoader)!!, parcel.readString())
        4 -> EventSelfieSuccess(parcel.readParcelable<AppSection>(EventSelfieSuccess::class.java.classLoader)!!, parcel.readParcelable<ParcelableText>(EventSelfieSuccess::class.java.classLoader)!!)
        // Reads two ints, two strings, two string arrays and a final string, and passes them to
        // the constructor in that same order.
        5 -> ShareOfferTapEvent(parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString(), parcel.createStringArray(), parcel.createStringArray(), parcel.readString())
        6 -> {
            // Store locator kinds 6, 7, 9, 10, 12 and 13 all read the store ID, name, fuel types
            // and prices in that order, but pass the name last to the constructor.
            val storeId = parcel.readString()
            val locationName = parcel.readString()
            val fuelTypes = parcel.createStringArray()
            val fuelPrices = parcel.createStringArray()
            EventStoreLocatorMcoDetails(storeId, fuelTypes, fuelPrices, locationName)
        }
        7 -> {
            val storeId = parcel.readString()
            val locationName = parcel.readString()
            val fuelTypes = parcel.createStringArray()
            val fuelPrices = parcel.createStringArray()
            EventStoreLocatorMcoDirections(storeId, fuelTypes, fuelPrices, locationName)
        }
        // Search kinds 8, 11 and 14 each read a single string.
        8 -> EventStoreLocatorMcoSearch(parcel.readString())
        9 -> {
            val storeId = parcel.readString()
            val locationName = parcel.readString()
            val fuelTypes = parcel.createStringArray()
            val fuelPrices = parcel.createStringArray()
            EventStoreLocatorPapDetails(storeId, fuelTypes, fuelPrices, locationName)
        }
        10 -> {
            val storeId = parcel.readString()
            val locationName = parcel.readString()
            val fuelTypes = parcel.createStringArray()
            val fuelPrices = parcel.createStringArray()
            EventStoreLocatorPapDirections(storeId, fuelTypes, fuelPrices, locationName)
        }
        11 -> EventStoreLocatorPapSearch(parcel.readString())
        12 -> {
            val storeId = parcel.readString()
            val locationName = parcel.readString()
            val fuelTypes = parcel.createStringArray()
            val fuelPrices = parcel.createStringArray()
            EventStoreLocatorSettingsDetails(storeId, fuelTypes, fuelPrices, locationName)
        }
        13 -> {
            val storeId = parcel.readString()
            val locationName = parcel.readString()
            val fuelTypes = parcel.createStringArray()
            val fuelPrices = parcel.createStringArray()
            EventStoreLocatorSettingsDirections(storeId, fuelTypes, fuelPrices, locationName)
        }
        14 -> EventStoreLocatorSettingsSearch(parcel.readString())
        // Uses the same layout as kind 0: two strings and an int flag.
        16 -> EventUpdateRegistrationSuccess(parcel.readString(), parcel.readString(), parcel.readInt() != 0)
        18 -> EventVelocityHowLinkingWorksLinkClick(parcel.readString())
        19 -> EventVelocityStatusError(parcel.readString(), parcel.readString())
        20 -> EventVelocityTermsAndConditions(parcel.readString())
        // Kinds 21 to 28 and the default branch each consume one int and return a section object.
        21 -> { parcel.readInt(); HomeSection }
        22 -> { parcel.readInt(); OffersSection }
        23 -> { parcel.readInt(); RewardsSection }
        24 -> { parcel.readInt(); StoresSection }
        25 -> { parcel.readInt(); WalletSection }
        26 -> { parcel.readInt(); AccountSection }
        27 -> { parcel.readInt(); SettingsSection }
        28 -> { parcel.readInt(); FuelSection }
        else -> { parcel.readInt(); MoreSection }
    } as T

    // JVM arrays are covariant, so the typed array can stand in for Array<Any?>
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (kind) {
        // Element types match createFromParcel kind for kind, so unlisted kinds produce
        // MoreSection arrays.
        0 -> arrayOfNulls<EventRegistrationSuccess>(size)
        1 -> arrayOfNulls<RewardsTabTapEvent>(size)
        2 -> arrayOfNulls<RewardClaimEvent>(size)
        3 -> arrayOfNulls<EventSelfieFailed>(size)
        4 -> arrayOfNulls<EventSelfieSuccess>(size)
        5 -> arrayOfNulls<ShareOfferTapEvent>(size)
        6 -> arrayOfNulls<EventStoreLocatorMcoDetails>(size)
        7 -> arrayOfNulls<EventStoreLocatorMcoDirections>(size)
        8 -> arrayOfNulls<EventStoreLocatorMcoSearch>(size)
        9 -> arrayOfNulls<EventStoreLocatorPapDetails>(size)
        10 -> arrayOfNulls<EventStoreLocatorPapDirections>(size)
        11 -> arrayOfNulls<EventStoreLocatorPapSearch>(size)
        12 -> arrayOfNulls<EventStoreLocatorSettingsDetails>(size)
        13 -> arrayOfNulls<EventStoreLocatorSettingsDirections>(size)
        14 -> arrayOfNulls<EventStoreLocatorSettingsSearch>(size)
        16 -> arrayOfNulls<EventUpdateRegistrationSuccess>(size)
        18 -> arrayOfNulls<EventVelocityHowLinkingWorksLinkClick>(size)
        19 -> arrayOfNulls<EventVelocityStatusError>(size)
        20 -> arrayOfNulls<EventVelocityTermsAndConditions>(size)
        21 -> arrayOfNulls<HomeSection>(size)
        22 -> arrayOfNulls<OffersSection>(size)
        23 -> arrayOfNulls<RewardsSection>(size)
        24 -> arrayOfNulls<StoresSection>(size)
        25 -> arrayOfNulls<WalletSection>(size)
        26 -> arrayOfNulls<AccountSection>(size)
        27 -> arrayOfNulls<SettingsSection>(size)
        28 -> arrayOfNulls<FuelSection>(size)
        else -> arrayOfNulls<MoreSection>(size)
    } as Array<T?>
}
