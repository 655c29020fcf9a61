/*
 * Rebuilds event objects from a Parcel and allocates typed arrays for them, with one creator per
 * integer type fixed at construction. createFromParcel switches on that number, reads fields in
 * the order they sit in the parcel, and either passes them to the matching constructor or returns
 * a fixed value. newArray switches on the same number. Both results are cast to T unchecked, so T
 * must match the class that the number selects, or the mismatch shows up later where the result is
 * used.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import au.com.jalreto.domain.models.notification.BaseNotification

/**
 * One creator serves many classes, chosen by type. newArray and createFromParcel must use the same
 * numbering, and any type outside 0 to 28 maps to LinkClickEvent2 in both.
 */
class ParcelCreators<T>(val type: Int) : Parcelable.Creator<T> {

    /**
     * Allocates an all-null array whose element class depends on type; for example type 7 with
     * size 3 gives three empty ContactLoyaltyEvent slots. Types 19 and 20 both allocate
     * NotificationEvent arrays.
     */
    override fun newArray(size: Int): Array<T?> {
        return when (type) {
            0 -> arrayOfNulls<EventCarouselInformationPopover>(size)
            1 -> arrayOfNulls<EventCarouselManualSwipe>(size)
            2 -> arrayOfNulls<EventConfirmDeleteAccount>(size)
            3 -> arrayOfNulls<EventContactUs>(size)
            4 -> arrayOfNulls<EventDeclinedTerms>(size)
            5 -> arrayOfNulls<EventDeleteDeleteAccount>(size)
            6 -> arrayOfNulls<EventDeleteMyAccount>(size)
            7 -> arrayOfNulls<ContactLoyaltyEvent>(size)
            8 -> arrayOfNulls<EventDelinkVelocityFail>(size)
            9 -> arrayOfNulls<EventDelinkVelocitySuccess>(size)
            10 -> arrayOfNulls<ExitOffersInformationPopoverEvent>(size)
            11 -> arrayOfNulls<EventExitOffersScreen>(size)
            12 -> arrayOfNulls<EventJoinVelocity>(size)
            13 -> arrayOfNulls<EventLinkVelocity>(size)
            14 -> arrayOfNulls<EventLinkVelocitySuccess>(size)
            15 -> arrayOfNulls<ParcelEmptyA>(size)
            16 -> arrayOfNulls<PermissionDisclosureRejected>(size)
            17 -> arrayOfNulls<EventLockInFuelPrice>(size)
            18 -> arrayOfNulls<LinkClickEvent>(size)
            19 -> arrayOfNulls<NotificationEvent>(size)
            20 -> arrayOfNulls<NotificationEvent>(size)
            21 -> arrayOfNulls<EventOffersInformationPopover>(size)
            22 -> arrayOfNulls<AdapterEvent>(size)
            23 -> arrayOfNulls<EventOnboardingSkipped>(size)
            24 -> arrayOfNulls<CoachmarkConfig>(size)
            25 -> arrayOfNulls<TooltipEngagedEvent>(size)
            26 -> arrayOfNulls<EventInstructionsContinue>(size)
            27 -> arrayOfNulls<EventPumpError>(size)
            28 -> arrayOfNulls<PumpNumberEnteredEvent>(size)
            else -> arrayOfNulls<LinkClickEvent2>(size)
        } as Array<T?>
    }

    /**
     * Reads from the parcel's current position, so each branch must consume exactly the values
     * written for its class, in the same order; otherwise later reads from the same parcel shift
     * and decode the wrong data.
     */
    override fun createFromParcel(parcel: Parcel): T {
        return when (type) {
            0 -> {
                // Two ints are read before the three strings, while the constructor takes format,
                // language, day, month, region, so the read order follows the parcel, not the
                // argument list.
                val day = parcel.readInt()
                val month = parcel.readInt()
                val format = parcel.readString()
                val language = parcel.readString()
                val region = parcel.readString()
                EventCarouselInformationPopover(format, language, day, month, region)
            }
            1 -> {
                val day = parcel.readInt()
                val month = parcel.readInt()
                val format = parcel.readString()
                val language = parcel.readString()
                val region = parcel.readString()
                EventCarouselManualSwipe(format, language, day, month, region)
            }
            2 -> {
                // A boolean travels as an int: 0 gives false and any other value, such as 1, gives
                // true.
                val value = parcel.readInt() != 0
                EventConfirmDeleteAccount(value)
            }
            3 -> {
                // Types 3, 4, 7 to 9, 11 to 14, 17 and 28 read only strings, in the same order as
                // the constructor arguments.
                val format = parcel.readString()
                val language = parcel.readString()
                val region = parcel.readString()
                EventContactUs(format, language, region)
            }
            4 -> {
                val format = parcel.readString()
                val language = parcel.readString()
                EventDeclinedTerms(format, language)
            }
            5 -> {
                val value = parcel.readInt() != 0
                EventDeleteDeleteAccount(value)
            }
            6 -> {
                val value = parcel.readInt() != 0
                EventDeleteMyAccount(value)
            }
            7 -> {
                val format = parcel.readString()
                val language = parcel.readString()
                ContactLoyaltyEvent(format, language)
            }
            8 -> {
                val format = parcel.readString()
                val language = parcel.readString()
                EventDelinkVelocityFail(format, language)
            }
            9 -> {
                val format = parcel.readString()
                val language = parcel.readString()
                EventDelinkVelocitySuccess(format, language)
            }
            10 -> {
                val day = parcel.readInt()
                val month = parcel.readInt()
                val format = parcel.readString()
                val language = parcel.readString()
                // Two string arrays come after the strings, and the screen string is read last.
                val region = parcel.createStringArray()
                val value = parcel.createStringArray()
                val screen = parcel.readString()
                ExitOffersInformationPopoverEvent(day, month, format, language, region, value, screen)
            }
            11 -> {
                val format = parcel.readString()
                val language = parcel.readString()
                EventExitOffersScreen(format, language)
            }
            12 -> {
                val format = parcel.readString()
                val language = parcel.readString()
                EventJoinVelocity(format, language)
            }
            13 -> {
                val format = parcel.readString()
                val language = parcel.readString()
                EventLinkVelocity(format, language)
            }
            14 -> {
                val format = parcel.readString()
                val language = parcel.readString()
                EventLinkVelocitySuccess(format, language)
            }
            15 -> {
                // The int is read and discarded only to move past it, and the result is the fixed
                // value ParcelEmptyA rather than anything built from the data; types 16, 18, 22,
                // 24, 25 and the fallback do the same.
                parcel.readInt()
                ParcelEmptyA
            }
            16 -> {
                parcel.readInt()
                PermissionDisclosureRejected.DEFAULT
            }
            17 -> {
                val format = parcel.readString()
                val language = parcel.readString()
                EventLockInFuelPrice(format, language)
            }
            18 -> {
                parcel.readInt()
                LinkClickEvent
            }
            // Types 19 and 20 read one nested BaseNotification with NotificationEvent's class
            // loader; a null read here throws NullPointerException through !!.
            19 -> NotificationEvent(parcel.readParcelable<BaseNotification>(NotificationEvent::class.java.classLoader)!!)
            20 -> NotificationEvent(parcel.readParcelable<BaseNotification>(NotificationEvent::class.java.classLoader)!!)
            21 -> {
                // Same layout as type 10: two ints, two strings, two string arrays, then screen.
                val day = parcel.readInt()
                val month = parcel.readInt()
                val format = parcel.readString()
                val language = parcel.readString()
                val region = parcel.createStringArray()
                val value = parcel.createStringArray()
                val screen = parcel.readString()
                EventOffersInformationPopover(day, month, format, language, region, value, screen)
            }
            22 -> {
                parcel.readInt()
                AdapterEvent.CLOSED
            }
            23 -> {
                val screen = parcel.readString()
                EventOnboardingSkipped(screen)
            }
            24 -> {
                parcel.readInt()
                CoachmarkConfig.DEFAULT
            }
            25 -> {
                parcel.readInt()
                TooltipEngagedEvent.instance
            }
            26 -> {
                // Same int-to-boolean rule as types 2, 5 and 6.
                val value = parcel.readInt() != 0
                EventInstructionsContinue(value)
            }
            27 -> {
                val format = parcel.readString()
                val language = parcel.readString()
                val region = parcel.readString()
                val value = parcel.readString()
                val screen = parcel.readString()
                // Unlike types 19 and 20, a null ContextParcelable is passed on as null; the final
                // string is read after it, so it is only found if the nested parcelable consumed
                // exactly its own data.
                val context = parcel.readParcelable<ContextParcelable>(EventPumpError::class.java.classLoader)
                val extra = parcel.readString()
                EventPumpError(format, language, region, value, screen, context, extra)
            }
            28 -> {
                val format = parcel.readString()
                val language = parcel.readString()
                val region = parcel.readString()
                PumpNumberEnteredEvent(format, language, region)
            }
            else -> {
                parcel.readInt()
                LinkClickEvent2
            }
        } as T
    }
}
