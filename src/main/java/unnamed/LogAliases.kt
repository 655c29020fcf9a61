package unnamed

/** Writes the app's log entries. */
typealias LogWriteUseCase = SaveLogsUseCase

/** Logs errors through the error log. */
typealias ErrorLogWriteUseCase = LogErrorsUseCase
