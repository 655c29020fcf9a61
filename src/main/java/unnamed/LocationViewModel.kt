package unnamed

import androidx.lifecycle.ViewModel

/**
 * View model of a screen that follows the device location: the preferences that record whether
 * the location permission was asked for, and whether location updates are on.
 */
abstract class LocationViewModel : ViewModel() {

    abstract val prefs: AppPreferences

    abstract var isLocationOn: Boolean
}
