package unnamed

import au.com.jalreto.domain.models.mco.McoBarcodeScan

/**
 * What the scanning screen shows.
 */
sealed class BeaconScanViewState

/**
 * Ready to scan.
 */
object StartScanViewState : BeaconScanViewState()

/**
 * A barcode was added to the cart.
 */
data class ScanViewState(val barcodeScan: McoBarcodeScan) : BeaconScanViewState()

/**
 * The barcode is already in the cart; scanning pauses for a moment.
 */
object DuplicateScanViewState : BeaconScanViewState()

/**
 * The checkout SDK is connected.
 */
object ConnectedScanViewState : BeaconScanViewState()
