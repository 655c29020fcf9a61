package unnamed

/**
 * The failure of a load, for the screen to show.
 */
class ErrorData(val throwable: Throwable)
