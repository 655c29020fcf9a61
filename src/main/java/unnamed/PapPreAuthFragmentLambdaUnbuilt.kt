package unnamed

import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import au.com.jalreto.R
import au.com.jalreto.data.models.paymentmethods.SvStoredPaymentMethod
import au.com.jalreto.domain.models.fuels.StoreInfo
import au.com.jalreto.domain.models.pap.PapReservedPreAuth
import au.com.jalreto.domain.models.payment.GooglePayOrigin
import au.com.jalreto.domain.models.payment.PaymentMethodsOrigin
import au.com.jalreto.exceptions.CustomMessagingException
import au.com.jalreto.exceptions.GetPaymentMethodFailedException
import au.com.jalreto.exceptions.GetSelectedAmountFailedException
import au.com.jalreto.ui.home.HomeViewModel
import au.com.jalreto.ui.home.pap.PapPreAuthFragment
import au.com.jalreto.ui.home.threeds.ThreeDSOneActivity
import com.adyen.checkout.components.ActionComponentData
import com.adyen.checkout.components.model.payments.response.Action
import kotlin.jvm.internal.Lambda
import java.net.SocketTimeoutException
import java.util.Locale
import org.json.JSONObject

// Cases of PapPreAuthFragmentLambda that no code of this app constructs: the pre-authorisation
// screen of another version (its view model getter, 3DS start flag and launcher, busy state and
// dialogs, amount and payment-method actions). Kept as they were; this file stays out of the
// build.

// invoke, kinds 0 to 8, 12 to 16 and the others
private fun PapPreAuthFragmentLambda.invokeUnbuilt(value: Any?): Any {
        when (index) {
            0 -> {
                // A null component result is ignored, so nothing is submitted and no event fires.
                val componentData = value as ActionComponentData?
                if (componentData != null) {
                    val data = ActionComponentData.SERIALIZER.serialize(componentData)
                    // The serialized 3DS result is submitted together with the payment data the
                    // view model already holds.
                    fragment.getPapViewModel().submitThreeDsResult(
                        fragment.getPapViewModel().paymentData,
                        data.toString()
                    )
                    HomeViewModel.ThreeDSResultEvent.l(null)
                }
                return kotlin.Unit
            }
            1 -> {
                handleUnit(value as kotlin.Unit)
                return kotlin.Unit
            }
            2 -> {
                val item = value as SvStoredPaymentMethod
                // "PAY WITH" is 8 characters and three spaces follow, so the card icon replaces
                // the middle space at 9..10 and a space stays on each side. Changing the prefix or
                // the spacing moves the icon.
                val title = "PAY WITH   ${item.lastFour}"
                val ss = SpannableStringBuilder(title)
                // A null or unknown brand falls back to the default card icon.
                val drawable = when (item.brand?.lowercase(Locale.getDefault())) {
                    "visa" -> R.drawable.ic_card_visa
                    "mc" -> R.drawable.ic_card_mastercard
                    "amex" -> R.drawable.ic_card_amex
                    else -> R.drawable.ic_card_default
                }
                ss.setSpan(
                    CenteredImageSpan(
                        fragment.requireContext(),
                        drawable
                    ), 9, 10, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                fragment.viewBinding.papPreauthorisationPayWithCard.text =
                    ss
                return kotlin.Unit
            }
            3, 4, 5 -> {
                invoke(value as View)
                return kotlin.Unit
            }
            6, 7, 13, 14 -> {
                handleUnit(value as kotlin.Unit)
                return kotlin.Unit
            }
            8 -> {
                val resultWrapper = value as ResultWrapper
                if (resultWrapper is SuccessResult) {
                    val reservedPreAuth = resultWrapper.data as PapReservedPreAuth?
                    if (reservedPreAuth?.threeDS != null) {
                        // The 3DS flag is set before either challenge flow starts.
                        fragment.threeDsStarted = true
                        // The 3DS payload must have an "action" key holding a JSON object;
                        // otherwise JSONObject throws here.
                        val json = JSONObject(reservedPreAuth.threeDS.toString())
                        val action = Action.SERIALIZER.deserialize(
                            JSONObject(json.getString("action")
                            )
                        )
                        // Redirect actions go to a separate activity with the raw action JSON.
                        // Every other action type goes to the embedded 3DS component.
                        if (action.type == "redirect") {
                            val launchBrowser = Intent(fragment.context, ThreeDSOneActivity::class.java)
                            launchBrowser.putExtra("3ds action", json.getString("action"))
                            fragment.requireActivity().startActivity(launchBrowser)
                        } else {
                            fragment.threeDSTwoComponent.d(fragment.requireActivity(), action)
                        }
                    } else {
                        // If the reservation succeeds with no 3DS step, the flow goes straight to
                        // the next screen.
                        fragment.navigate(PapPreAuthFragmentDirections.actionToStartFilling())
                    }
                } else if (resultWrapper is ErrorResult) {
                    fragment.getPapViewModel().setLoading(false)
                    PapViewModel.cachedCartId = null
                    fragment.setBusy(false)
                    val exception = resultWrapper.exception
                    if (exception is CustomMessagingException) {
                        val msgModel = exception.messagingModel
                        // A "ReAuth" error returns early, so no error dialog is shown.
                        if (msgModel?.code == "ReAuth") {
                            return kotlin.Unit
                        }
                    }
                    // A timeout swaps any open unable-to-cancel dialog for a non-cancelable OK
                    // dialog and skips the generic error dialog.
                    if (exception is SocketTimeoutException) {
                        fragment.dismissUnableToCancelDialog()
                        val dialogFragment = fragment.dialogFactoryProvider.get(DialogViewModel::class).createDialogFragment(
                            fragment.requireActivity(),
                            null,
                            null,
                            DialogFactory.Op.OK
                        ).apply { isCancelable = false }
                        dialogFragment.show(fragment.childFragmentManager, null)
                        return kotlin.Unit
                    }
                    // An error result with no exception shows nothing beyond the state reset
                    // above.
                    if (exception != null) {
                        fragment.showErrorDialog(exception, null)
                    }
                } else if (resultWrapper is LoadingResult) {
                    val loadingText = fragment.getString(R.string.something_wrong)
                    fragment.getPapViewModel().loadingMessage.m(loadingText)
                    fragment.getPapViewModel().setLoading(true)
                } else {
                    fragment.getPapViewModel().setLoading(false)
                    fragment.setBusy(false)
                }
                return kotlin.Unit
            }
            12 -> {
                val exception = value as Exception
                when (exception) {
                    is GetSelectedAmountFailedException -> {
                        fragment.showErrorDialog(exception) {
                            fragment.navController.r()
                        }
                    }

                    is GetPaymentMethodFailedException -> {
                        // The cause is shown when it is an Exception, otherwise the wrapper
                        // itself. Dismissing the dialog opens the payment methods screen.
                        fragment.showErrorDialog(exception.cause as? Exception ?: exception) {
                            fragment.navigate(PaymentMethodsAction(PaymentMethodsOrigin.PAP))
                        }
                    }

                    else -> {
                        fragment.showErrorDialog(exception, null)
                    }
                }
                return kotlin.Unit
            }
            15 -> {
                handleInt(value as Int?)
                return kotlin.Unit
            }
            16 -> {
                val value = value as String
                // Blank IDs are ignored and never sent to the view model.
                if (value.isNotBlank()) {
                    fragment.getPapViewModel().setPaymentMethodAsDefault(
                        value
                    )
                }
                return kotlin.Unit
            }
            else -> {
                handleUnit(value as kotlin.Unit)
                return kotlin.Unit
            }
        }
    }

// invoke(view), kinds 3 to 5
private fun PapPreAuthFragmentLambda.invoke(view: View) {
        when (index) {
            3 -> fragment.getPapViewModel().buildPAPAuthorisedPayload()
            4 -> fragment.getPapViewModel().primaryActionClicked.l(kotlin.Unit)
            else -> fragment.getPapViewModel().secondaryActionClicked.l(kotlin.Unit)
        }
    }

// handleInt, kind 15 (kinds 10 and 11 stay in PapPreAuthFragmentLambda.kt)
private fun PapPreAuthFragmentLambda.handleInt(value: Int?) {
        when (index) {
            10 -> if (value != null) {
                fragment.viewBinding.papPreauthorisationSelectedPump.text =
                    fragment.getString(R.string.pump_label, value).asHtml
            }

            11 -> {
                // For 50 this gives "$50", used in both the label and the subheading.
                val amountString = "$${value}"
                fragment.viewBinding.papPreauthorisationAmountLabel.text =
                    amountString
                fragment.viewBinding.papPreauthorisationSubheading.text =
                    fragment.getString(R.string.pap_preauth_amount_subheading, amountString).asHtml
            }

            else -> if (value != null) {
                fragment.getPapViewModel().selectedAmount.l(value)
            }
        }
    }

// handleUnit, kinds 1, 6, 7, 13, 14 and the others
private fun PapPreAuthFragmentLambda.handleUnit(value: kotlin.Unit) {
        when (index) {
            1 -> {
                fragment.getPapViewModel().setLoading(false)
                fragment.refreshPreAuth()
            }
            6 -> fragment.navigate(PaymentMethodsAction(PaymentMethodsOrigin.PAP))
            7 -> {
                fragment.getPapViewModel().loadingMessage.m(
                    fragment.getString(R.string.something_wrong)
                )
                val paymentOrigin = GooglePayOrigin.PAP
                // The selected amount is multiplied by 100, so 50 becomes 5000.
                val amount = fragment.getPapViewModel().getSelectedAmountOrZero() * 100
                fragment.navigate(PayAmountAction(amount, paymentOrigin))
            }
            13 -> fragment.navController.r()
            14 -> fragment.navigate(FeedbackNavAction(R.id.feedback_fuel_pre_auth))
            else -> fragment.navigate(PaymentMethodsAction(PaymentMethodsOrigin.PAP))
        }
    }
