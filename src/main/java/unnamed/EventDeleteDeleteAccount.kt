/*
 * Describes the analytics event for the delete-account action. EventParams receives a fixed
 * attribute list, and equality, hashing and toString depend only on trigger.
 */
package unnamed

import kotlinx.parcelize.Parcelize

@Parcelize
class EventDeleteDeleteAccount(
    val trigger: Boolean
) : EventParams(
    listOf(
        AppSectionDestination(AppSection("delete_account")),
        ScreenName(ParcelableText("delete_account")),
        EpsilonModeCreator.DEFAULT,
        CtaEvent.CTA,
        TealiumTypeTrackView("EVENT"),
        EventNameAttribute("delete_delete_account")
    )
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventDeleteDeleteAccount) return false
        return trigger == other.trigger
    }

    /**
     * Hashes true to 1 and false to 0, so two events that are equal by trigger always share a
     * hash.
     */
    override fun hashCode(): Int = if (trigger) 1 else 0

    override fun toString(): String = "EventDeleteDeleteAccount(trigger=$trigger)"
}
