package unnamed

import au.com.jalreto.domain.models.mco.McoServiceStatus
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The Bluetooth and location statuses the Pay & Go screens follow, latest first kept: a new
 * collector gets the last one, then each one queued after it.
 */
class McoServiceStatusQueue {
    val statusFlow = MutableSharedFlow<McoServiceStatus>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
}
