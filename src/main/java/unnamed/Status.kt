package unnamed

/**
 * Whether a newer version of the app is offered ([UpdateAvailable]), required
 * ([ForceUpdateAvailable]) or not ([UpToDate]); [url] is its store page.
 */
sealed class Status {
    data class UpdateAvailable(val url: String) : Status()

    data class ForceUpdateAvailable(val url: String) : Status()

    object UpToDate : Status()
}
