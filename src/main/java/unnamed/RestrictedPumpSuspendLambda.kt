/*
 * Routes on the restricted-pump value: when it or its type is null, PAP preparation starts with
 * the cached pan; NONE emits a navigation event; RESTRICTED and any other type emit an error
 * event.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import au.com.jalreto.domain.models.fuels.RestrictedPump
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RestrictedPumpSuspendLambda(val viewModel: PumpNumberViewModel) {

    suspend fun invoke() {
        val restrictedPump = viewModel.getRestrictedPumpUseCase()
        when(restrictedPump?.valueType) {
            null -> {
                // Launched on IO in viewModelScope, so invoke returns without waiting for
                // preparePap.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.preparePap(viewModel.papRepository.papCache?.pan)
                }
            }
            RestrictedPump.ValueType.RESTRICTED -> {
                viewModel.mutableErrorEvent.tryEmit(Unit)
            }
            RestrictedPump.ValueType.NONE -> {
                viewModel.mutableNavigationEvent.tryEmit(Unit)
            }
            else -> {
                viewModel.mutableErrorEvent.tryEmit(Unit)
            }
        }
    }
}
