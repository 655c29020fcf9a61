package unnamed

import au.com.jalreto.ui.home.HomeViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs each time the home screen resumes: reloads the system alert and shows its banner while the
 * alert is enabled. A failed load leaves the banner as it was.
 */
class HomeResumeCoroutine(
    private val viewModel: HomeViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val alert = try {
            viewModel.systemAlertUseCase.fetchSystemAlert()
        } catch (e: Exception) {
            return
        }
        viewModel.bannerVisible.postValue(alert.enabled)
    }
}
