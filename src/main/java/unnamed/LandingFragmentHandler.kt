/*
 * Handles landing-screen events by mode: 0 reacts to remote-config results, 1 to device-key
 * results, 2 to the register button and any other mode to the sign-in button. Mode 2 raises the
 * view model's loading flag and mode 1 lowers it when a result is handled.
 */
package unnamed

import android.view.View
import au.com.jalreto.domain.models.config.RemoteConfig
import au.com.jalreto.domain.models.fraud.DeviceKeys
import au.com.jalreto.exceptions.SSLException
import au.com.jalreto.ui.start.landing.LandingFragment
import kotlin.Pair

class LandingFragmentHandler(val fragment: LandingFragment, val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (this.mode) {
            // Modes 0 and 1 expect a ResultWrapper2, null allowed; every other mode casts to View,
            // so a non-View argument throws ClassCastException.
            0, 1 -> this.invoke(p1 as ResultWrapper2?)
            else -> this.invoke(p1 as View)
        }
    }

    fun invoke(r: ResultWrapper2?) {
        val fragment = this.fragment
        when (this.mode) {
            0 -> {
                if (r is LoadingResult) {
                    // A loading result may already carry a config; a null one leaves the stored
                    // config unchanged.
                    val rc = r.value as RemoteConfig?
                    if (rc != null) fragment.remoteConfig = rc
                } else if (r is SuccessResult) {
                    val scope = getOrCreateLifecycleScope(fragment)
                    scope.launch(LandingRetry(fragment, null))
                } else if (r is ErrorResult) {
                    val e = r.exception
                    if (e is SSLException) {
                        fragment.logError(e, true)
                    }
                    // With a config already stored, a non-retryable error falls back to
                    // LandingRetry; otherwise, including when no config has been loaded yet, the
                    // error is shown.
                    if (fragment.remoteConfig != null && !ThrowableFormatter.isRetryable(e)) {
                        getOrCreateLifecycleScope(fragment).launch(LandingRetry(fragment, null))
                    } else {
                        fragment.displayError(e!!)
                    }
                }
            }
            else -> {
                // A null result throws NullPointerException here, before the loading flag is
                // cleared.
                r!!
                // The loading flag is reset for every result type, not only success and error.
                fragment.getLandingViewModel().loadingLiveData.value = false
                if (r is SuccessResult) {
                    // Missing device keys still navigate, with both fraud UUID entries set to
                    // null.
                    val d = r.value as DeviceKeys?
                    val pairs = arrayOf<Pair<String, Any?>>(
                        Pair("action", "register"),
                        Pair("data", null),
                        Pair("fraudDeviceUUID", if (d != null) d.deviceUUID else null),
                        Pair("fraudTransactionUUID", if (d != null) d.transactionUUID else null)
                    )
                    val bundle = pairs.toBundle()
                    fragment.navigate(2131361883, bundle)
                } else if (r is ErrorResult) {
                    val builder = AlertDialogBuilder(fragment.requireContext()).build()
                    builder.setTitle(2132017726)
                    builder.setMessageText(fragment.getString(2132017383))
                    builder.setButtonAction(-1, fragment.getString(2132017724), DefaultClickListener(19))
                    builder.show()
                }
            }
        }
    }

    fun invoke(v: View) {
        val fragment = this.fragment
        when (this.mode) {
            2 -> {
                fragment.analytics.track(RegisterClickEvent.instance)
                val vm = fragment.getLandingViewModel()
                vm.loadingLiveData.value = true
                launchOnIO(viewModelScope(vm), null, InitMmeCoroutine(vm, null), 3)
            }
            else -> {
                fragment.analytics.track(SignInClickEvent.instance)
                val dir = ActionLandingToMsalAuthDirections("signin", null, null)
                fragment.navigate(dir)
            }
        }
    }
}
