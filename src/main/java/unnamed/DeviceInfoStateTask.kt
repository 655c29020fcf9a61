package unnamed

import androidx.lifecycle.LiveDataScope
import kotlin.coroutines.Continuation

/**
 * Loads the user and device details support requests carry.
 */
class DeviceInfoStateTask(private val viewModel: ProfileViewModel, private val completion: Continuation<*>?) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Any?>) {
        scope.emit(viewModel.userDeviceInfoUseCase.getDeviceInfo())
    }
}
