/*
 * Describes navigation to the store finder action, carrying a StoreLocatorFilter under the key
 * "filterBy".
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import au.com.jalreto.R
import au.com.jalreto.domain.models.storelocator.StoreLocatorFilter
import java.io.Serializable

data class NavigateToStoreLocator(
    val filterBy: StoreLocatorFilter,
) : NavDirections {

    override val actionId: Int get() = R.id.action_navigate_to_store_finder

    /**
     * A new Bundle is built on each read.
     */
    override val arguments: Bundle get() {
        val __outBundle = Bundle()
        // Parcelable is tried before Serializable. If StoreLocatorFilter is neither, the bundle is
        // returned without a filterBy entry.
        if (Parcelable::class.java.isAssignableFrom(StoreLocatorFilter::class.java)) {
            __outBundle.putParcelable("filterBy", this.filterBy as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StoreLocatorFilter::class.java)) {
            __outBundle.putSerializable("filterBy", this.filterBy as Serializable)
        }
        return __outBundle
    }
}
