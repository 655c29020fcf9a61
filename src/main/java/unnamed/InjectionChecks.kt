package unnamed

/**
 * Checks made while injecting a screen.
 */
object InjectionChecks {
    @JvmStatic
    fun <T> checkNotNull(errorMessageTemplate: String, reference: T?, errorMessageArg: Any?): T =
        reference ?: throw NullPointerException(String.format(errorMessageTemplate, errorMessageArg))
}
