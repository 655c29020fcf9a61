/*
 * Holds three device readiness flags, each defaulting to false.
 */
package au.com.jalreto.data.models.mco

data class SvMcoServiceStatus(
    val isBluetoothEnabled: Boolean = false,
    val isLocationPermissionGranted: Boolean = false,
    val isLocationServiceEnabled: Boolean = false,
)
