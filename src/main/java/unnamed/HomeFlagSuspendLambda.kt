/*
 * Sets the view model's home flag and passes true to its flow holder's t method.
 */
package unnamed

import au.com.jalreto.ui.home.HomeViewModel

class HomeFlagSuspendLambda(private val viewModel: HomeViewModel) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        viewModel.homeFlag = true
        val lv = viewModel.homeFlagFlow
        lv.t(true)
        return Unit
    }
}
