/*
 * Groups an ErrorCode category with a cause text and its attribute values.
 */
package unnamed

data class FailureGroup(
    val category: ErrorCode,
    val cause: String,
    val attributes: List<Any?>
)
