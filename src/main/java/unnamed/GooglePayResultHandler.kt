/*
 * Handles Google Pay callbacks for a GooglePayFragment, with kind choosing the action. Kind 0
 * shows an exception through displayError. Kind 1 passes a token string to the previous back-stack
 * entry and pops back, and kind 2 goes back. Any other kind reads a GooglePayActivityResult, maps
 * its result code to onSuccess or onError on the fragment's googlePayComponent, and leaves the
 * screen when the code is not RESULT_OK.
 */
package unnamed

import android.app.Activity
import au.com.jalreto.domain.models.payment.GooglePayActivityResult
import au.com.jalreto.ui.home.settings.paymentmethods.googlepay.GooglePayFragment
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import kotlin.jvm.internal.Lambda

class GooglePayResultHandler(
    val fragment: GooglePayFragment,
    val kind: Int,
) : Lambda<Any>(1), Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any {
        when (kind) {
            0 -> {
                GooglePayFragment.DEFAULT_VALUE
                fragment.displayError(input as Exception)
            }

            1 -> {
                // The input string and the KEY_GOOGLE_PAY_SUCCESS_TOKEN key are passed to d only
                // when a previous entry and its savedStateHandle exist; popBackStack runs either
                // way.
                NavigationHelper.findNavController(fragment)
                    .previousEntry()
                    ?.savedStateHandle()
                    ?.d(input as String, "KEY_GOOGLE_PAY_SUCCESS_TOKEN")
                fragment.navController.popBackStack()
            }

            2 -> {
                GooglePayFragment.DEFAULT_VALUE
                fragment.goBack()
            }

            else -> {
                val safeInput = input as GooglePayActivityResult

                // We shouldn't be able to continue unless our googlePayComponent has been set.
                fragment.googlePayComponent.apply {
                    val resultCode = safeInput.resultCode
                    val data = safeInput.data

                    // Result codes other than RESULT_OK, RESULT_ERROR and RESULT_CANCELED match no
                    // branch and fire no callback.
                    when (resultCode) {
                        Activity.RESULT_OK -> {
                            if (data != null) {
                                // getFromIntent reads the PaymentData carried in the result
                                // intent.
                                val paymentData = PaymentData.getFromIntent(data)

                                Logger.debug(GooglePayComponent.TAG, "inputDataChanged")
                                onSuccess(PaymentSuccess(paymentData))
                            } else {
                                onError(PaymentError("Result data is null", null))
                            }
                        }

                        AutoResolveHelper.RESULT_ERROR -> {
                            // With a status, the message becomes "GooglePay returned an error: "
                            // plus its statusMessage; with no data or no status, it is the plain
                            // text.
                            val status = data?.run {
                                AutoResolveHelper.getStatusFromIntent(data)
                            }
                            onError(
                                PaymentError(
                                    status?.run {
                                        "GooglePay returned an error" + ": $statusMessage"
                                    } ?: "GooglePay returned an error",
                                    null,
                                ),
                            )
                        }

                        Activity.RESULT_CANCELED -> {
                            onError(PaymentError("Payment canceled.", null))
                        }
                    }
                }
                // Runs after the component callbacks, so onError fires before the fragment goes
                // back. A RESULT_OK result, even one with null data, does not call goBack here.
                if( safeInput.resultCode != Activity.RESULT_OK )
                    fragment.goBack()
            }
        }
        return Unit
    }
}
