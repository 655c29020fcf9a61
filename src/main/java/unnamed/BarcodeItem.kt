/*
 * Wraps a barcode string as a HeaderBase entry labelled "Barcode"; equality and hashing use only
 * barcode, so items with equal strings match in sets and maps.
 */
package unnamed

class BarcodeItem(
    val barcode: String
) : HeaderBase("Barcode", barcode) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BarcodeItem) return false

        if (barcode != other.barcode) return false

        return true
    }

    override fun hashCode(): Int {
        return barcode.hashCode()
    }

    override fun toString(): String {
        return "Barcode(barcode=$barcode)"
    }
}
