/*
 * Runs an enrollment check for the view model: it shows loading, enrolls, reads the enrollment
 * status and feature flags, then fires one navigation or error event. Exceptions other than
 * cancellation are reported instead, and loading is switched off on every path.
 */
package unnamed

import au.com.jalreto.domain.models.mco.McoEnrollStatus
import kotlin.coroutines.cancellation.CancellationException

suspend fun McoEnrollmentViewModel2.runEnrollCheck() {
    try {
        loadingState.value = true
        checkAndEnroll()

        val result = mcoEnrollStatusUseCase()
        val papEnabled = isEnabled(FeatureFlag.PAP)
        val mcoEnabled = isEnabled(FeatureFlag.MCO) || isEnabled(FeatureFlag.Grabango)
        val pagEnabled = isEnabled(FeatureFlag.PAG_REGO)

        when {
            // Order matters: a NOT_ENROLLED status with PAG_REGO on finishes even when PAP and MCO
            // are both enabled.
            result == McoEnrollStatus.NOT_ENROLLED && pagEnabled -> finishEvent.value = Unit
            papEnabled && mcoEnabled -> openEnrollmentEvent.value = Unit
            mcoEnabled -> proceedEvent.value = Unit
            else -> errorEvent.value = Unit
        }
    } catch (e: CancellationException) {
        // Leaving the screen cancels the check: that is no error to show.
        throw e
    } catch (e: Exception) {
        errorManager.reportException(e)
    } finally {
        loadingState.value = false
    }
}
