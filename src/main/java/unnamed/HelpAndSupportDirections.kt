package unnamed

/**
 * Which web view action the help screen opens pages with: variant 4 takes load_web_view, any
 * other the loadWebView action.
 */
object HelpAndSupportDirections {
    class Factory(val variant: Int)

    @JvmField
    val factory = Factory(0)
}
