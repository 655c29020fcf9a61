package unnamed

import android.content.Context
import au.com.jalreto.domain.models.errors.SvErrorApp
import au.com.jalreto.domain.models.errors.SvErrorNetwork
import au.com.jalreto.domain.models.errors.SvLogger
import kotlinx.coroutines.flow.MutableSharedFlow

class ErrorManager(private val logWriter: LogWriter, private val svErrorFactory: ThrowableLoggerFactory, private val errorMessageQueue: ErrorMessageQueue) {

    // The log job writes the error through this.
    val reporter: LogWriter
        get() = logWriter

    // Maps a throwable that is not already an app or network error to one.
    val errorMapper: ThrowableLoggerFactory
        get() = svErrorFactory

    // The queue screens collect the errors to show from.
    val dispatcher: ErrorDispatcher
        get() = ErrorDispatcher(errorMessageQueue.messages)

    fun log(error: SvLogger, force: Boolean) = logError(error, force)

    fun display(throwable: Throwable) = reportError(throwable)

    fun error(throwable: Throwable) = reportError(throwable)

    fun handle(throwable: Throwable) = reportError(throwable)

    fun handleError(throwable: Throwable) = reportError(throwable)

    fun report(throwable: Throwable) = reportError(throwable)

    fun reportException(throwable: Throwable) = reportError(throwable)

    // Shown by whichever screen collects the queue, so the caller's context is not needed.
    fun showError(context: Context, throwable: Throwable) = reportError(throwable)

    fun reportError(throwable: Throwable) {
        // App and network errors pass through unchanged, and anything else is wrapped by the
        // factory.
        val svLogger = if (throwable is SvErrorApp) {
            throwable
        } else {
            if (throwable is SvErrorNetwork) {
                throwable
            } else {
                svErrorFactory.get("", throwable)
            }
        }
        logError(svLogger, false)
        // The error is posted even when it is not written to the log.
        errorMessageQueue.messages.post(svLogger)
    }

    fun logError(error: SvLogger, force: Boolean) {
        // force writes the error even when its own writeToLog flag is off.
        if (force || error.writeToLog) {
            CoroutineLauncher.launch(GlobalScopeHolder.INSTANCE, DispatcherProvider.io, ErrorLogSuspendLambda(this, error), 2)
        }
    }

}

/**
 * The errors queued for the screens, under the name the fragments read them by.
 */
class ErrorDispatcher(val errorEvents: MutableSharedFlow<SvLogger>)
