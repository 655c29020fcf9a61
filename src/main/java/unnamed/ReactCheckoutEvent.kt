package unnamed

import au.com.jalreto.domain.models.mco.McoBarcodeScan

/**
 * A message of the React Native checkout about the scanning session: what happened, and what it
 * carries (the scanned item for a scan).
 */
data class ReactCheckoutEvent(val type: CheckoutEventType, val payload: Any? = null) : LogEvent()

/**
 * What a checkout message reports.
 */
sealed class CheckoutEventType

/**
 * The scanning session started.
 */
object Start : CheckoutEventType()

/**
 * A barcode was scanned.
 */
data class Scan(val barcodeScan: McoBarcodeScan) : CheckoutEventType()

/**
 * The last scans were undone, down to lastUndoIndex (one-based).
 */
data class UndoScan(val undoScan: UndoScanRange) : CheckoutEventType()

data class UndoScanRange(val lastUndoIndex: Int)

/**
 * The checkout SDK is ready to scan.
 */
object SdkReady : CheckoutEventType()

/**
 * The checkout ended with an error.
 */
data class CompleteError(val reactError: ReactError) : CheckoutEventType()

data class ReactError(val throwable: Throwable?)

/**
 * The checkout ended and tells the app what to do next.
 */
data class CompleteLink(val reactComplete: ReactComplete) : CheckoutEventType()
