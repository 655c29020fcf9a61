/*
 * Wraps an AppSection as a parcelable key-value entry keyed by the section's id under the
 * "app_section" type; equality and hashing depend only on the section, and writing to a parcel
 * stores just the section.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class AppSectionDestination(val section: AppSection) :
    ParcelableKeyValue(section.id, "app_section") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppSectionDestination) return false

        // Comparing only the section keeps equals consistent with hashCode.
        if (section != other.section) return false

        return true
    }

    override fun hashCode(): Int {
        return section.hashCode()
    }

    override fun toString(): String {
        return "AppSection(section=$section)"
    }

    override fun writeToParcel(out: Parcel, i: Int) = out.run {
        writeParcelable(section, i)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AppSectionDestination> = TypedParcelCreator(27)
    }
}
