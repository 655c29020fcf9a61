/*
 * Supplies a header named "Date" that carries the given value.
 */
package unnamed

data class HeaderDate(
    val headerDate: String,
) : HeaderBase(
    "Date",
    headerDate,
)
