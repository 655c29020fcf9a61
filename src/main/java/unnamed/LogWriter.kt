package unnamed

/** Writes errors to the app's log (the error-log use case). */
typealias LogWriter = LogErrorsUseCase
