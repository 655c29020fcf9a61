/*
 * Analytics event for an application error. Its name and body are wrapped as ErrorEventName and
 * ErrorEventBody and passed to the base event with the action "app_error". The event can be
 * written to an Android Parcel.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

public class EventAppError(public val eventName: String, public val eventBody: String) :
        BaseEvent(
                listOf(
                        ErrorEventName(eventName),
                        ErrorEventBody(eventBody),
                        GAEventAction("app_error")
                )
        ) {
    public override fun toString(): String {
        return "EventAppError(eventName=${this.eventName}, eventBody=${this.eventBody})"
    }

    /**
     * Only the two strings are combined, matching equals: eventName.hashCode() * 31 +
     * eventBody.hashCode().
     */
    public override fun hashCode(): Int {
        var result = this.eventName.hashCode()
        result = result * 31 + this.eventBody.hashCode()

        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is EventAppError) {
            return false
        } else {
            if (this.eventName != other.eventName) {
                return false
            } else if (this.eventBody != other.eventBody) {
                return false
            } else {
                return true
            }
        }
    }

    /**
     * eventName is written before eventBody, so reading this parcel must follow the same order.
     */
    public override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.eventName)
        out.writeString(this.eventBody)
    }

    public companion object {
        // Shared creator; 21 selects this event type.
        @JvmField
        public val CREATOR: Parcelable.Creator<EventAppError> = ParcelCreator(21)
    }
}
