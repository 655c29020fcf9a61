/*
 * Routes one observed value to a handler picked by kind. Kinds 0 to 5 treat owner as a
 * BiometricFragmentHost and holder as a BiometricViewModel, and handle a state, an authentication
 * error, a help message, a failed attempt, a device-credential request and a dismissal. Any other
 * kind redraws a StoreLocatorSearchView from a Status2 value, with holder as a SessionManager.
 * Kinds 0, 3 and 5 then reset their live value to null or false, which the early return at the top
 * of the branch ignores, so one event is acted on only once.
 */
package unnamed

import androidx.core.content.ContextCompat

import android.content.Context
import android.os.Build
import android.os.Handler
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import au.com.jalreto.R
import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorSearchView

/**
 * The constructor fixes owner, holder and kind. Kind decides both the branch and the casts applied
 * to owner, holder and value, so a kind paired with the wrong objects throws ClassCastException at
 * the first update.
 */
class BiometricStateObserver(
    val owner: Any,
    val holder: BaseViewModel,
    val kind: Int
) : ValueObserver {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val host = owner as BiometricFragmentHost
                val vm   = holder as BiometricViewModel
                val state = value as BiometricState? ?: return

                host.showState(state)
                // stateLiveData is created lazily before the reset, so setLiveValue is never given
                // a null holder.
                if (vm.stateLiveData == null) vm.stateLiveData = LiveValue()
                BiometricViewModel.setLiveValue(vm.stateLiveData, null)
            }

            1 -> {
                val host = owner as BiometricFragmentHost
                val vm   = holder as BiometricViewModel
                val error = value as BiometricError? ?: return
                val errorCode = error.code
                // Codes outside the known set are reported as 8
                val code = when (errorCode) {
                    // Code 6 is missing from this list, so a 6 becomes 8 just as 0 or 16 would.
                    1, 2, 3, 4, 5, 7, 8, 9, 10, 11, 12, 13, 14, 15 -> errorCode
                    else -> 8
                }
                val vmHolder = host.viewModel()
                // With no view model the error is only logged, but setPending(null) at the end of
                // the branch still runs.
                if (vmHolder == null) {
                    Log.e("BiometricFragment", "Unable to handle authentication error. View model was null.")
                } else {
                    val context = host.context
                    // Below API 29, lockout errors fall back to the device credential when allowed
                    val useDeviceCredential = Build.VERSION.SDK_INT < 29 &&
                        (code == 7 || code == 9) &&
                        context != null &&
                        KeyguardHelper.getKeyguardManager(context)
                            ?.let { kmgr -> KeyguardHelper.isDeviceSecure(kmgr) } == true &&
                        FlowBuilders.isCredentialAllowed(vmHolder.getAllowedAuthenticators())

                    // All five conditions must hold. For example, on API 28 with code 9, a secure
                    // keyguard and credentials allowed, the device credential flow starts and no
                    // error is shown.
                    if (useDeviceCredential) {
                        host.launchDeviceCredential()
                    } else if (!host.canShowError()) {
                        host.showError(
                            code,
                            error.message ?: host.getString(R.string.generic_error_user) + " " + code
                        )
                    } else {
                        val msg = error.message ?: ViewModelScopes.getErrorString(code, host.context)

                        // Code 5 is forwarded to the client only when dismissalReason is 0 or 3,
                        // but the dialog is dismissed either way. errorShown is left unchanged on
                        // this path.
                        if (code == 5) {
                            val reason = vmHolder.dismissalReason
                            if (reason == 0 || reason == 3) {
                                host.sendError(code, msg)
                            }
                            host.dismiss()
                        } else {
                            // The first error sets the message at once and posts the real
                            // showError through DelayedErrorRunnable. Once errorShown is true,
                            // later errors go straight to showError.
                            if (vmHolder.errorShown) {
                                host.showError(code, msg)
                            } else {
                                host.setMessage(msg)
                                val handler = host.handlerHolder.handler as Handler

                                val r = DelayedErrorRunnable(host, code, msg, 0)
                                val currentContext = host.context
                                // No delay on API 28 for device models listed in the resource array
                                var delay = 2000
                                // The delay drops to 0 only on API 28 when Build.MODEL starts with
                                // one of the array's prefixes. A null context, any other API level
                                // or an unmatched model keeps 2000 ms.
                                if (currentContext != null && Build.VERSION.SDK_INT == 28) {
                                    val model = Build.MODEL
                                    if (model != null) {
                                        val prefixes = currentContext.resources.getStringArray(R.array.delayed_error_blacklist)
                                        if (prefixes.any { model.startsWith(it) }) {
                                            delay = 0
                                        }
                                    }
                                }

                                handler.postDelayed(r, delay.toLong())
                            }

                            vmHolder.errorShown = true
                        }
                    }
                }
                // Runs after every path of this branch, including the null view model path, but
                // not after the early return on a null value.
                vm.setPending(null)
            }

            2 -> {
                val host = owner as BiometricFragmentHost
                val vm   = holder as BiometricViewModel
                val helpMsg = value as CharSequence? ?: return

                // The help text is shown only while the host can show errors, but it is cleared
                // either way.
                if (host.canShowError()) {
                    host.setMessage(helpMsg)
                }
                vm.setPending(null)
            }

            3 -> {
                val host = owner as BiometricFragmentHost
                val vm   = holder as BiometricViewModel
                if (!(value as Boolean)) {
                    return
                }

                // The not-recognized text is shown only when the host can show errors. The client
                // callback below does not depend on that.
                if (host.canShowError()) {
                    host.setMessage(host.getString(R.string.fingerprint_not_recognized))
                }

                val vmHolder = host.viewModel()
                if (vmHolder == null) {
                    Log.e("BiometricFragment", "Unable to send failure to client. View model was null.")
                } else if (!vmHolder.isAwaitingResult) {
                    Log.w("BiometricFragment", "Failure not sent to client. Client is not awaiting a result.")
                } else {
                    // The failure is delivered on the client's executor, or on DirectExecutor(1)
                    // when none is set. Either way it is delivered only while a result is awaited.
                    var exec = vmHolder.executor
                    if (exec == null) {
                        exec = DirectExecutor(1)
                    }
                    exec.execute(CallbackRunnable(1, host, vmHolder))
                }
                if (vm.failureLiveData == null) {
                    vm.failureLiveData = LiveValue()
                }
                // Resets the flag to false so the early return skips it when it is delivered
                // again.
                BiometricViewModel.setLiveValue(vm.failureLiveData, false)

            }

            4 -> {
                val host = owner as BiometricFragmentHost
                val vm   = holder as BiometricViewModel
                if (!(value as Boolean)) {
                    return
                }

                if (host.isHandlingError()) {
                    host.launchDeviceCredential()
                } else {
                    val vmHolder = host.viewModel()
                    var errorMessage: CharSequence? = null
                    if (vmHolder != null) {
                        val cmsg = vmHolder.errorMessage
                        // The message comes from the view model's errorMessage if set. Otherwise
                        // it is an empty string when a crypto object exists, and null otherwise,
                        // which leads to the generic string. For example, with no view model at
                        // all the generic string is used.
                        errorMessage = cmsg ?: if (vmHolder.cryptoObject != null) "" else null
                    }
                    if (errorMessage == null) {
                        errorMessage = host.getString(R.string.generic_error_user)
                    }
                    host.showError(13, errorMessage)
                    host.setReason(2)
                }

                // Runs on both paths, whether the credential flow starts or error 13 is shown.
                vm.setAuthenticating(false)
            }

            5 -> {
                val host = owner as BiometricFragmentHost
                val vm   = holder as BiometricViewModel
                if (!(value as Boolean)) {
                    return
                }

                // The reason is set before dismiss so that it is already recorded when the
                // dismissal runs.
                host.setReason(1)
                host.dismiss()
                if (vm.dismissLiveData == null) {
                    vm.dismissLiveData = LiveValue()
                }
                BiometricViewModel.setLiveValue(vm.dismissLiveData, false)
            }

            else -> {
                // Reached for any kind outside 0 to 5.
                val view = owner as StoreLocatorSearchView

                val sessionManager = holder as SessionManager

                val lastState = value as Status2?
                val isIdleState = lastState is IdleState
                // On idle the results list is emptied, the search field loses focus and the soft
                // keyboard is hidden using that field's window token.
                if (isIdleState) {
                    view.searchListAdapter?.submitList(emptyList())
                    val activityContext = view.context
                    val searchTextInput = view.binding.storeLocatorSearch.searchTextInput
                    searchTextInput.clearFocus()
                    val inputMethodService =
                        activityContext.getSystemService(Context.INPUT_METHOD_SERVICE)
                            as InputMethodManager
                    inputMethodService.hideSoftInputFromWindow(
                        searchTextInput.windowToken,
                        0
                    )
                }

                // The background tap listener is set for any non-idle value, null included, and
                // removed on idle.
                view.binding.storeLocatorSearchBackground.setOnClickListener(
                    if (!isIdleState) ActionClickListener(sessionManager, 5) else null
                )

                view.binding.apply {
                    val searchView = storeLocatorSearchListItems

                    // A null state leaves the list's visibility and color as they were. The
                    // surface color is read from the theme attribute's resource id.
                    if (lastState != null) {
                        val context = searchView.context
                        val theme = searchView.context.theme
                        val attrValue = TypedValue()
                        theme.resolveAttribute(
                            R.attr.sevenColorSurfaceDefault,
                            attrValue,
                            true
                        )
                        val backgroundColor = ContextCompat.getColor(context, attrValue.resourceId)

                        // The list is visible, painted with the surface color, only in the pending
                        // state.
                        when (lastState) {
                            IdleState -> {
                                searchView.visibility = View.GONE
                            }
                            ResultsState -> {
                                searchView.visibility = View.GONE
                            }
                            PendingState -> {
                                searchView.visibility = View.VISIBLE
                                searchView.setBackgroundColor(backgroundColor)
                            }
                        }
                    }

                    val searchBackground = storeLocatorSearchBackground
                    if (lastState != null) {
                        val context = searchBackground.context
                        val theme = searchBackground.context.theme
                        val attrValue = TypedValue()
                        theme.resolveAttribute(
                            R.attr.sevenColorSurfaceDefault,
                            attrValue,
                            true
                        )
                        val backgroundColor = ContextCompat.getColor(context, attrValue.resourceId)

                        // The background is hidden on idle, shown with the surface color passed
                        // through ColorTools.withAlpha with 127 on results, and shown with the
                        // plain surface color while pending.
                        when (lastState) {
                            IdleState -> {
                                searchBackground.visibility = View.GONE
                            }
                            ResultsState -> {
                                val alphaColor = ColorTools.withAlpha(backgroundColor, 127)

                                searchBackground.visibility = View.VISIBLE
                                searchBackground.setBackgroundColor(alphaColor)
                            }
                            PendingState -> {
                                searchBackground.visibility = View.VISIBLE
                                searchBackground.setBackgroundColor(backgroundColor)
                            }
                        }
                    }
                }
            }
        }
    }
}
