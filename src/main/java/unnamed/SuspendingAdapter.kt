/*
 * resume emits kinds 0, 1 and 4 unchanged and handles kinds 5 and 6 inline. Every other kind goes
 * to dispatchState, so that method's own cases for 5 and 6 run only when it is called directly.
 * Each call emits exactly one value to the delegate.
 */
package unnamed

import au.com.jalreto.data.models.velocity.SvVelocityResponse
import au.com.jalreto.domain.models.loyalty.AnimateBehaviour
import au.com.jalreto.domain.models.mco.McoServiceStatus

/**
 * Forwards collected values to [delegate]. For result values, [kind] selects the flag
 * that is derived from the result and emitted instead.
 */
class SuspendingAdapter(
    val delegate: FlowCollector3,
    val kind: Int,
) : CleanerOwner {
    override suspend fun resume(value: Any?) {
        when (kind) {
            0 -> delegate.emit(value as AnimateBehaviour)
            1 -> delegate.emit(value as McoServiceStatus)
            4 -> delegate.emit(value as Status2)
            5,
            6 -> {
                val auth = value as ResultWrapper2
                val success = auth is AuthSuccess
                val velocityId = if (success) (auth.data as SvVelocityResponse?)?.velocityId else null
                // Example: success with velocityId null or empty emits true, success with
                // velocityId abc emits false, and any non-success result emits false.
                delegate.emit(success && (velocityId == null || velocityId.isEmpty()))
            }
            else -> dispatchState(value as ResultWrapper2)
        }
    }

    suspend fun dispatchState(value: ResultWrapper2) {
        when (kind) {
            // Kinds 2 and 7 emit true for a BestPriceSuccess; kinds 3 and 9 emit the opposite.
            2 -> delegate.emit(value is BestPriceSuccess)
            3 -> delegate.emit(value !is BestPriceSuccess)
            5,
            6 -> {
                val auth = value as ResultWrapper2
                val success = auth is AuthSuccess
                val velocityId = if (success) (auth.data as SvVelocityResponse?)?.velocityId else null
                delegate.emit(success && (velocityId == null || velocityId.isEmpty()))
            }
            // Kinds that match no case emit the wrapper itself.
            7 -> delegate.emit(value is BestPriceSuccess)
            8 -> {
                val result = value as ResultWrapper2
                delegate.emit(ResultChecks.isEmptyResult(result))
            }
            9 -> delegate.emit(value !is BestPriceSuccess)
            else -> delegate.emit(value as ResultWrapper2)
        }
    }
}
