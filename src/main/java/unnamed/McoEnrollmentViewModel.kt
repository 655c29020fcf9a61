package unnamed

import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class McoEnrollmentViewModel(
    private val remoteConfigLoadUseCase: SvConfigTimeoutHandler,
    private val getUserRegistrationStatusUseCase: HasVerifiedSelfieUseCase,
    private val markMcoEnrolledUseCase: MarkMcoEnrolledUseCase
) : BaseViewModel2() {
    private var loaded: Boolean = false

    /**
     * Starts at View.GONE, so the view stays hidden until set.
     */
    val viewVisibility = ObservableField(View.GONE)
    val enrollmentState = SingleLiveEvent<EnrollmentState>()

    val enrollmentEvents = SingleLiveEvent<McoEnrollmentEvents>()
    /**
     * Exposes the same instance as enrollmentEvents, not a copy.
     */
    val events: SingleLiveEvent<McoEnrollmentEvents> = enrollmentEvents

    sealed class EnrollmentState {
        data class IsLoading(val isLoading: Boolean) : EnrollmentState()
        data class Failure(val error: Int?, val shouldHandleOnFragment: Boolean) : EnrollmentState()
    }

    /**
     * From the second resume on, marks the user enrolled once the registration (verified phone
     * and selfie) is complete. The first resume only records that the screen was loaded.
     */
    fun resume() {
        if (!loaded) {
            loaded = true
            return
        }
        viewModelScope.launch {
            enrollmentState.value = EnrollmentState.IsLoading(true)
            viewVisibility.set(View.VISIBLE)
            try {
                if (getUserRegistrationStatusUseCase()) {
                    markMcoEnrolledUseCase()
                }
            } catch (e: Exception) {
                enrollmentState.value = EnrollmentState.Failure(null, false)
            } finally {
                viewVisibility.set(View.GONE)
                enrollmentState.value = EnrollmentState.IsLoading(false)
            }
        }
    }

    /**
     * Reloads the remote configuration, which holds the privacy policy link.
     */
    fun loadPrivacyPolicy() {
        remoteConfigLoadUseCase.launchWithTimeout()
    }
}
