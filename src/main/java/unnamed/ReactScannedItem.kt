package unnamed

/**
 * An item in the checkout's cart: its barcode, its position in the scan sequence and how many of
 * it were added.
 */
data class ReactScannedItem(val barcode: String, val count: Int, val quantity: Int)
