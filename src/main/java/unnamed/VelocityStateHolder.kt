package unnamed

import androidx.lifecycle.MutableLiveData

class VelocityStateHolder(
    val velocityRepo: VelocityResponseStore
) {
    val velocityState: MutableLiveData<VelocityState> = ViewBindingAdapter.createMutableLiveData(1, 0, 0, 6)

    /**
     * Starts from a stored response when one exists, otherwise from the shared empty state.
     */
    init {
        velocityState.setValue(
            velocityRepo.getVelocityResponse()?.let { SvVelocityLoaded(it, 6) } ?: emptyState
        )
    }

    companion object {
        @JvmField
        val emptyState = VelocityState(null, 7)
    }
}
