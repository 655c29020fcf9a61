package unnamed

/**
 * One process running under the app's uid.
 */
data class ProcessInfo(
    val processName: String,
    val pid: Int,
    val importance: Int,
    val isDefaultProcess: Boolean,
)
