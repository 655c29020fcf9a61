/*
 * Builds a selector from the default accept header and the barcode.
 */
package unnamed

data class BarcodeScan(
    val barcode: String,
) : Selector(
    listOf(
        AcceptHeader(
            AcceptType.DEFAULT.value,
        ),
        BarcodeItem(
            barcode,
        ),
    ),
)
