/*
 * Defines a tracking event for cancelling account deletion, built on a fixed BaseEvent attribute
 * list for the delete_account screen. Only trigger varies between instances, so equality, hashing
 * and parceling use trigger alone, and CREATOR rebuilds an event from the single int written by
 * writeToParcel.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class EventCancelDeleteAccount1(val trigger: Boolean) : BaseEvent(listOf(
    AppSectionDestination(AppSection("delete_account")),
    ScreenName(ParcelableText("delete_account")),
    EpsilonModeCreator.DEFAULT,
    CtaEvent.CTA,
    TealiumTypeTrackView("EVENT"),
    EventNameAttribute("cancel_delete_account_1")
)), Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventCancelDeleteAccount1) return false

        if (trigger != other.trigger) return false

        return true
    }

    override fun hashCode(): Int {
        return if (trigger) 1 else 0
    }

    override fun toString(): String {
        return "EventCancelDeleteAccount1(trigger=$trigger)"
    }

    /**
     * Stores true as 1 and false as 0; createFromParcel reads that one int back and treats any
     * nonzero value as true.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (trigger) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventCancelDeleteAccount1> {
        override fun createFromParcel(parcel: Parcel): EventCancelDeleteAccount1 {
            return EventCancelDeleteAccount1(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<EventCancelDeleteAccount1?> {
            return arrayOfNulls(size)
        }
    }
}
