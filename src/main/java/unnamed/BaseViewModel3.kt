package unnamed

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Base of the view models behind the map screens: the app preferences they read, the permission
 * record of [BaseViewModel] kept in them, and the device location the screen follows.
 */
abstract class BaseViewModel3(val preferences: AppPreferences) : BaseViewModel(preferences) {

    /**
     * The screen publishes each new location fix here.
     */
    val locationSource = MutableLiveData<Location?>()

    /**
     * The last location published, null until the first fix.
     */
    val location: LiveData<Location?>
        get() = locationSource

    /**
     * Whether the screen has asked for location updates; the same flag as [hasPermissions].
     */
    var locationUpdatesRequested: Boolean
        get() = hasPermissions
        set(value) {
            hasPermissions = value
        }
}
