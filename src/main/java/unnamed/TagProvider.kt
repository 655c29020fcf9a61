package unnamed

/**
 * The tag the app's log lines are written under.
 */
object TagProvider {
    @JvmStatic
    fun getTag(): String = "JalreTo"
}
