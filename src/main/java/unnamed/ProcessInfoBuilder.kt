package unnamed

/**
 * Collects the fields of a [ProcessInfo]; every field is set before build().
 */
class ProcessInfoBuilder(val id: Int) {
    var processName: String? = null
    var pid: Int = 0
    var importance: Int = 0
    var isDefaultProcess: Boolean = false

    fun build(): ProcessInfo =
        ProcessInfo(processName ?: throw IllegalStateException("Missing required properties: processName"), pid, importance, isDefaultProcess)
}
