/*
 * Records one named attribute's failure with its error category and message.
 */
package unnamed

data class AttributeFailure(
    val attribute: String,
    val category: ErrorCode,
    val message: String,
)
