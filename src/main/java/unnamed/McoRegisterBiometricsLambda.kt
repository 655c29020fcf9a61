/*
 * A one-argument handler for the biometric registration fragment, with behaviour chosen by kind.
 * Kinds 0 to 2 treat the argument as a clicked View: start authentication, skip registration, or
 * pop back to the router screen. Kind 3 resets the view model state on a result, then navigates up
 * or shows the error. Kind 4 animates the progress bar, and any other kind handles a back press.
 */
package unnamed

import android.animation.ObjectAnimator
import android.view.View
import au.com.jalreto.databinding.McoRegisterNewBiometricFragmentBinding
import au.com.jalreto.ui.home.mco.completeprofile.McoRegisterBiometricsFragment
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class McoRegisterBiometricsLambda(
    @JvmField val fragment: McoRegisterBiometricsFragment,
    @JvmField val kind: Int) : Function1<Any?, Unit>, Lambda<Any?>(1) {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> invoke(p1 as View)
            1 -> invoke(p1 as View)
            2 -> invoke(p1 as View)
            3 -> {
                val result = p1 as ResultWrapper
                // Success and error both reset the biometric view model state first. Any other
                // result type is ignored.
                if (result is SuccessResult) {
                    fragment.getBiometricViewModel().resetState()
                    val scope = AppHelpers.lifecycleScopeOf(fragment)
                    CoroutineHelpers.launchJob(scope, null, NavigateUpWhenResumedLambda(fragment, null), 3)
                } else if (result is ErrorResult) {
                    fragment.getBiometricViewModel().resetState()
                    val error = result.error
                    if (error != null) {
                        fragment.displayError(error)
                    }
                }
            }
            4 -> {
                val range = p1 as ProgressRange
                val progressBar = (fragment.getViewBinding() as McoRegisterNewBiometricFragmentBinding).progressBar
                val values = intArrayOf(range.start, range.end)
                // Example: a range from 20 to 60 animates the progress from 20 to 60 over 1.5
                // seconds.
                ObjectAnimator.ofInt(progressBar, "progress", *values).setDuration(1500L).start()
            }
            else -> {
                val callback = p1 as BackPressCallback
                AnalyticsTracker3.popBackStackTo(fragment, "McoRegistrationRouterFragment")
                callback.isEnabled = false
                fragment.requireActivity().onBackPressed()
            }
        }
    }

    fun invoke(view: View) {
        when (kind) {
            0 -> {
                val target = fragment.getBiometricViewModel()
                target.postResult(LoadingResult(null))
                CoroutineHelpers.launchJob(ViewModelScopes.scopeOf(target), CoroutineDispatchers.io, AuthenticateTask(target, null), 2)
            }
            1 -> fragment.skipBiometricRegistration()
            else -> AnalyticsTracker3.popBackStackTo(fragment, "McoRegistrationRouterFragment")
        }
    }

}
