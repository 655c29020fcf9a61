/*
 * Resets progress, queries the MCO service status, waits two seconds, then routes the result by
 * permission state to the view model's outputs.
 */
package unnamed

import au.com.jalreto.domain.models.mco.MCOPermissionState
import kotlinx.coroutines.delay

class McoPermissionStatusLambda(
        private val viewModel: McoScanViewModel,
        private val permissionState: MCOPermissionState) {
  suspend operator fun invoke() {
    viewModel.progressLiveData.value = 0
    val status = viewModel.mcoCurrentServiceStatusUseCase(arrayOf())
    // The status is fetched before the pause, so the delay does not refresh it.
    delay(2000)

    when (permissionState) {
      MCOPermissionState.Shop -> viewModel.handleServiceStatus(status)
      // Pump posts a message when the service is enabled and otherwise posts Pump as the status;
      // states other than Shop and Pump do nothing.
      MCOPermissionState.Pump ->
          if (status.isEnabled) {
            viewModel.messageLiveData.value = Unit
          } else {
            viewModel.serviceStatusLiveData.value = MCOPermissionState.Pump
          }
      else -> Unit
    }
  }
}
