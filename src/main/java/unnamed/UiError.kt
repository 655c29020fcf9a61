package unnamed

/**
 * An error to show in a dialog, as a title and a message string resource.
 */
data class UiError(
    val titleMsg: Int,
    val contentMsg: Int
)
