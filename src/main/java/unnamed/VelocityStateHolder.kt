package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map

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

    // Starts and clears of a Velocity screen's terms; nothing in this app sends them yet.
    private val startEnd = MutableSharedFlow<StartEnd>()

    // Enrolment, consent and activation outcomes of the Velocity program.
    private val data = MutableSharedFlow<Any?>()

    fun getStartEnd(): Flow<StartEnd> = startEnd

    /**
     * Forgets the stored link: the state is empty again and the stored response is removed.
     */
    fun clearData() {
        velocityState.postValue(emptyState)
        velocityRepo.prefs.removeValue("velocity_response_json")
        velocityRepo.prefs.removeValue("velocity_last_updated_time_in_millis")
    }

    /**
     * The stored Velocity id after each change of the link.
     */
    fun getUpdatedStoreIdFlow(): Flow<String?> = velocityState.asFlow().map { it?.response?.velocityId }

    /**
     * The link's state after each change.
     */
    fun getProviderStateFlow(): Flow<VelocityState?> = velocityState.asFlow()

    /**
     * The program's enrolment, consent and activation outcomes; nothing in this app reports them
     * yet, so the flow stays silent.
     */
    fun getData(): Flow<Any?> = data

    /**
     * The user's Velocity details (the stored response) after each change.
     */
    fun getUserDetailFlow(): Flow<Any?> = velocityState.asFlow().map { it?.response }

    /**
     * Velocity keeps no vehicle in this app, so there is no state to report.
     */
    fun getVehicleStateFlow(): Flow<Any?> = emptyFlow()

    /**
     * ACTIVE while a membership is stored, STARTED while a change is on its way (no state),
     * ENDED otherwise.
     */
    fun getState(): Flow<SessionState> = velocityState.asFlow().map {
        when {
            it == null -> SessionState.STARTED
            !it.response?.velocityId.isNullOrEmpty() -> SessionState.ACTIVE
            else -> SessionState.ENDED
        }
    }

    companion object {
        @JvmField
        val emptyState = VelocityState(null)
    }
}
