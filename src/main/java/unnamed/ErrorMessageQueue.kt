package unnamed

import au.com.jalreto.domain.models.errors.SvLogger
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The errors to show to the user, in the order they were reported. Screens collect [messages].
 */
class ErrorMessageQueue {
    // The buffer lets a report go through at once, without suspending, while no screen collects.
    val messages = MutableSharedFlow<SvLogger>(extraBufferCapacity = 16)
}

/** Queues an error for the screens without suspending. */
fun MutableSharedFlow<SvLogger>.post(error: SvLogger) {
    tryEmit(error)
}
