package unnamed

/** Runs when a dialog goes away. */
typealias DialogDismissListener = () -> Unit
