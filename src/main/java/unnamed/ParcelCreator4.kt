/*
 * One Parcelable.Creator shared by many parcelable types, where the index given at construction
 * picks the class that createFromParcel rebuilds and the array that newArray makes. Each branch
 * must read fields in the order that type's writeToParcel wrote them. RewardTitle, for instance,
 * passes 25 and writes a single string. Any index outside 0 to 28 falls to RewardVisitNumber. The
 * numbers are fixed by the CREATOR fields that pass them, so renumbering a branch breaks
 * unparceling for those types.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class ParcelCreator4<T>(
    private val type: Int,
) : Parcelable.Creator<T> {
    /**
     * The cast to T is unchecked, so a mismatched index fails at the caller's use of the result,
     * not here.
     */
    override fun createFromParcel(parcel: Parcel): T {
        return when (type) {
            0 -> LoyaltyCardNumber(parcel.readString())
            1 -> FuelAndGoStatus(parcel.readString())
            2 -> FuelLockSavingsAmount(parcel.readString())
            3 -> FuelLockStatus(parcel.readString())
            4 -> FuelType2(parcel.readString())
            5 -> GoogleAnalyticsEvent(parcel.readString())
            6 -> OfferCode(parcel.readString())
            // Reads one int and then three strings, in that order.
            7 -> NotificationData(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString())
            // createStringArray gives null when a null array was written.
            8 -> OfferExpiryDatesArray(parcel.createStringArray())
            9 -> OfferIdsArray(parcel.createStringArray())
            10 -> OfferIndex(parcel.readInt())
            11 -> OfferNamesArray(parcel.createStringArray())
            12 -> OfferTitle(parcel.readString())
            13 -> OnboardingSkippedIndex(parcel.readString())
            14 -> ErrorMessageAttribute(parcel.readString())
            15 -> PostalCode(parcel.readString())
            16 -> PaymentMethodSearchParam(parcel.readString())
            // Booleans travel as ints, and any nonzero value reads as true.
            17 -> RewardEnabled(parcel.readInt() != 0)
            18 -> RewardName(parcel.readString())
            19 -> ProposedReward(parcel.readString())
            // Reads and discards one int so the parcel position advances, then returns RateItEvent
            // itself rather than a new instance.
            20 -> {
                parcel.readInt()
                RateItEvent
            }
            21 -> {
                parcel.readInt()
                SavingsNotNowEvent
            }
            22 -> RewardActivated(parcel.readInt() != 0)
            23 -> RewardIdParcel(parcel.readString())
            24 -> RewardIdsArray(parcel.createStringArray())
            25 -> RewardTitle(parcel.readString())
            26 -> RewardTitleArray(parcel.createStringArray())
            // Same pattern as 20 and 21: one int is consumed and the shared object is returned.
            27 -> {
                parcel.readInt()
                SeventhVisitRewardType
            }
            28 -> {
                parcel.readInt()
                RewardTypeResult
            }
            else -> RewardVisitNumber(parcel.readString())
        } as T
    }

    /**
     * Each branch must make an array of the same class its createFromParcel branch builds; the
     * else case again falls back to RewardVisitNumber.
     */
    override fun newArray(size: Int): Array<T?> {
        return when (type) {
            0 -> arrayOfNulls<LoyaltyCardNumber>(size)
            1 -> arrayOfNulls<FuelAndGoStatus>(size)
            2 -> arrayOfNulls<FuelLockSavingsAmount>(size)
            3 -> arrayOfNulls<FuelLockStatus>(size)
            4 -> arrayOfNulls<FuelType2>(size)
            5 -> arrayOfNulls<GoogleAnalyticsEvent>(size)
            6 -> arrayOfNulls<OfferCode>(size)
            7 -> arrayOfNulls<NotificationData>(size)
            8 -> arrayOfNulls<OfferExpiryDatesArray>(size)
            9 -> arrayOfNulls<OfferIdsArray>(size)
            10 -> arrayOfNulls<OfferIndex>(size)
            11 -> arrayOfNulls<OfferNamesArray>(size)
            12 -> arrayOfNulls<OfferTitle>(size)
            13 -> arrayOfNulls<OnboardingSkippedIndex>(size)
            14 -> arrayOfNulls<ErrorMessageAttribute>(size)
            15 -> arrayOfNulls<PostalCode>(size)
            16 -> arrayOfNulls<PaymentMethodSearchParam>(size)
            17 -> arrayOfNulls<RewardEnabled>(size)
            18 -> arrayOfNulls<RewardName>(size)
            19 -> arrayOfNulls<ProposedReward>(size)
            20 -> arrayOfNulls<RateItEvent>(size)
            21 -> arrayOfNulls<SavingsNotNowEvent>(size)
            22 -> arrayOfNulls<RewardActivated>(size)
            23 -> arrayOfNulls<RewardIdParcel>(size)
            24 -> arrayOfNulls<RewardIdsArray>(size)
            25 -> arrayOfNulls<RewardTitle>(size)
            26 -> arrayOfNulls<RewardTitleArray>(size)
            27 -> arrayOfNulls<SeventhVisitRewardType>(size)
            28 -> arrayOfNulls<RewardTypeResult>(size)
            else -> arrayOfNulls<RewardVisitNumber>(size)
        } as Array<T?>
    }
}
