package unnamed

/**
 * The Pay at Pump timeouts, in seconds.
 */
interface PapTimeoutSource {
    fun getPreAuthorisationTimeout(): Int

    fun getAuthorisationTimeout(): Int

    fun getAuthorisationTimeoutSeconds(): Int
}
