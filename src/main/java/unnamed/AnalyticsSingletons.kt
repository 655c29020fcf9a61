package unnamed

/**
 * The app's Tealium instance, set by JalreTo.onCreate.
 */
object AnalyticsSingletons {
    @JvmField
    var tealium: TealiumInstance? = null
}
