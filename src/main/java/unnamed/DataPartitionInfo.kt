/*
 * Holds a directory's creation and update timestamps as plain strings.
 */
package unnamed

data class DataPartitionInfo(
        val dirCreationTimestamp : String,
        val dirUpdateTimestamp : String
)
