/*
 * An event whose attribute list, handed to BaseEvent, is fixed except for nothing the caller
 * supplies. Only the trigger flag travels through a Parcel: writeToParcel stores it and CREATOR
 * rebuilds the event from it.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class EventConfirmDeleteAccount(
    val trigger: Boolean,
) :
    BaseEvent(
        listOf(
            AppSectionDestination(AppSection("delete_account")),
            ScreenName(ParcelableText("delete_account")),
            EpsilonModeCreator.DEFAULT,
            CtaEvent.CTA,
            TealiumTypeTrackView("EVENT"),
            EventNameAttribute("confirm_delete_account"),
        ),
    ) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The boolean is stored as an int, 1 for true and 0 for false. createFromParcel compares
        // with 1, so any other value reads back as false.
        out.writeInt(if (trigger) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EventConfirmDeleteAccount> {
            override fun createFromParcel(parcel: Parcel): EventConfirmDeleteAccount {
                return EventConfirmDeleteAccount(parcel.readInt() == 1)
            }

            override fun newArray(size: Int): Array<EventConfirmDeleteAccount?> {
                return arrayOfNulls(size)
            }
        }
    }
}
