/*
 * Supplies timeout values from the public configuration, loading it again on every call. Each
 * getter returns the pap section's preAuthorisationTimeoutSeconds, or 20 when the section or that
 * value is null.
 */
package unnamed

class PapTimeoutProvider(
    private val configLocalDataSource: ConfigLoader
) : PapTimeoutSource {

    /**
     * For example, a config with no pap section yields 20.
     */
    override fun getPreAuthorisationTimeout(): Int {
        val papConfig = configLocalDataSource.loadConfig(usePrivate = false).pap
        return papConfig?.preAuthorisationTimeoutSeconds ?: 20
    }

    override fun getAuthorisationTimeout(): Int {
        val papConfig = configLocalDataSource.loadConfig(usePrivate = false).pap
        return papConfig?.preAuthorisationTimeoutSeconds ?: 20
    }

    override fun getAuthorisationTimeoutSeconds(): Int {
        val papConfig = configLocalDataSource.loadConfig(usePrivate = false).pap
        return papConfig?.preAuthorisationTimeoutSeconds ?: 20
    }

    companion object {
        @Volatile
        private var instance: PapTimeoutProvider? = null

    }

}
