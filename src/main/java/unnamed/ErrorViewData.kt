package unnamed

/**
 * An error a screen shows once; [shouldFinish] asks the screen to close.
 */
class ErrorViewData(val shouldFinish: Boolean = false) {
    private var handled = false

    /**
     * This error the first time it is asked for, null after that.
     */
    fun getContentIfNotHandled(): ErrorViewData? {
        if (handled) return null
        handled = true
        return this
    }
}
