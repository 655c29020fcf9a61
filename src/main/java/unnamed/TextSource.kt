package unnamed

/**
 * A text shown in a snackbar.
 */
data class TextSource(val text: String)
