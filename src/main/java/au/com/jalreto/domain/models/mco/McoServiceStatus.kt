package au.com.jalreto.domain.models.mco

data class McoServiceStatus(
    val isBluetoothEnabled: Boolean = false,
    val isLocationPermissionGranted: Boolean = false,
    val isLocationServiceEnabled: Boolean = false,
){
    /**
     * Every flag defaults to false, so a default instance reports not enabled.
     */
    val isEnabled: Boolean
        get() = isBluetoothEnabled && isLocationPermissionGranted && isLocationServiceEnabled

    /**
     * Reported when the services are ready but no store scanner is connected yet.
     */
    object NotConnectedToStore
}
