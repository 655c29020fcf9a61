/*
 * Carries the filterBy argument for the store locator screen and rebuilds it from a Bundle;
 * equality, hashing and the string form all depend on filterBy alone.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import au.com.jalreto.domain.models.storelocator.StoreLocatorFilter
import java.io.Serializable
import kotlin.jvm.JvmStatic
import androidx.navigation.NavArgs

class StoreLocatorFragmentArgs(
    val filterBy: StoreLocatorFilter
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as StoreLocatorFragmentArgs

        return filterBy == other.filterBy
    }

    override fun hashCode(): Int {
        return filterBy.hashCode()
    }

    override fun toString(): String {
        return "StoreLocatorFragmentArgs(filterBy=$filterBy)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StoreLocatorFragmentArgs {
            // Set before reading, so the bundle can unparcel a StoreLocatorFilter with this
            // class's loader.
            bundle.classLoader = StoreLocatorFragmentArgs::class.java.classLoader
            val __filterBy : StoreLocatorFilter?
            if (bundle.containsKey("filterBy")) {
                // The type check runs only when the key exists; an enum is Serializable, so it
                // also passes here.
                if (Parcelable::class.java.isAssignableFrom(StoreLocatorFilter::class.java) ||
                        Serializable::class.java.isAssignableFrom(StoreLocatorFilter::class.java)) {
                    __filterBy = bundle.get("filterBy") as StoreLocatorFilter?
                } else {
                    throw UnsupportedOperationException(StoreLocatorFilter::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is an error, unlike a missing key.
                if (__filterBy == null) {
                    throw IllegalArgumentException("Argument \"filterBy\" is marked as non-null but was passed a null value.")
                }
            } else {
                // With no key the default NONE is used, so the argument is never null.
                __filterBy = StoreLocatorFilter.NONE
            }
            return StoreLocatorFragmentArgs(__filterBy)
        }
    }
}
