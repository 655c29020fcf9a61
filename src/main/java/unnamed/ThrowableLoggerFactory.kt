package unnamed

import au.com.jalreto.domain.models.errors.SvLogger

/**
 * Throwable specific logging factory.
 */
class ThrowableLoggerFactory(
    private val provider: SvLogger.Provider,
) : SvLogger.Factory<Throwable> {

    /**
     * Returns the [SvLogger] provided for the throwable's class.
     */
    override fun get(title: String, throwable: Throwable) =
        provider.get(throwable::class).get(title, throwable)
}
