package unnamed

import au.com.jalreto.domain.models.mco.McoServiceStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Reads the current Bluetooth and location status once: emits it as a SuccessResult, or an
 * ErrorResult when it cannot be read.
 */
class GetMcoCurrentServiceStatusUseCase(private val mcoServiceReceiver: McoServiceReceiver) {

    operator fun invoke(): Flow<ResultWrapper<McoServiceStatus>> = flow {
        emit(
            try {
                SuccessResult(mcoServiceReceiver.currentStatus())
            } catch (e: Exception) {
                ErrorResult(exception = e)
            }
        )
    }
}
