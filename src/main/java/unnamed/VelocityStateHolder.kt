package unnamed

import androidx.lifecycle.MutableLiveData

class VelocityStateHolder(
    val velocityRepo: VelocityResponseStore
) {
    val velocityState: MutableLiveData<VelocityState> = MutableLiveData()

    /**
     * Starts from a stored response when one exists, otherwise from the shared empty state.
     */
    init {
        velocityState.setValue(
            velocityRepo.getVelocityResponse()?.let { VelocityState(it) } ?: emptyState
        )
    }

    companion object {
        @JvmField
        val emptyState = VelocityState(null)
    }
}
