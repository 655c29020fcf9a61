/*
 * Boxes any value, including null, with value-based equality. A null value hashes to 0, and a
 * MarkerValue prints as itself.
 */
package unnamed

class ValueWrapper(
    @JvmField val value: Any?
) {

    companion object {}

    override fun equals(other: Any?): Boolean = other is ValueWrapper && value == other.value

    override fun hashCode(): Int = value?.hashCode() ?: 0

    override fun toString(): String = when (value) {
        is MarkerValue -> value.toString()
        else -> "Value($value)"
    }
}
