package unnamed

/**
 * A message the screen shows in a dialog.
 */
data class FeedbackAlertDialogEvent(val title: String?, val message: String?)
