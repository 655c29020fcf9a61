package unnamed

import android.os.Parcel

// Cases of ParcelableCreator that no code of this app constructs: events (a search error, a Velocity
// screen view) whose classes this app does not have. Kept as they were; this file stays out of the
// build.

// kinds 15 and 17
private fun <T> ParcelableCreator<T>.case15(parcel: Parcel): T = when (kind) {
        15 -> EventSearchError(parcel.readString(), parcel.readString())
        17 -> EventVelocityView(parcel.readString())
    else -> throw IllegalStateException()
} as T

private fun <T> ParcelableCreator<T>.case15Array(size: Int): Array<T?> = when (kind) {
        15 -> arrayOfNulls<EventSearchError>(size)
        17 -> arrayOfNulls<EventVelocityView>(size)
    else -> throw IllegalStateException()
} as Array<T?>
