/*
 * Holds module state, load and init flags, fetch delay and retry settings, and a retry policy, all
 * copied once from a ConfigBuilder at construction, plus its own new LockHolder.
 */
package unnamed

class PreferencesHolder(builder: ConfigBuilder) {

    val moduleManager: BooleanStateFlow

    val isConfigLoaded: Boolean

    val isInitialized: Boolean

    val fetchDelayMs: Int

    val fetchRetryCount: Int

    val retryPolicy: RetryPolicy

    val lock = LockHolder()

    init {
        ConstantsHolder.BOOLEAN_FALSE

        this.moduleManager = builder.moduleManager

        this.isConfigLoaded = builder.isConfigLoaded

        this.isInitialized = builder.isInitialized

        this.fetchRetryCount = builder.fetchRetryCount

        this.fetchDelayMs = builder.fetchDelayMs

        this.retryPolicy = builder.retryPolicy
    }
}
