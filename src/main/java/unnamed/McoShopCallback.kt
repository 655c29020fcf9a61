/*
 * Routes callbacks from the shop fragment's back handling, its view models, the embedded React
 * view and the payment components to one branch per caseIndex. Each branch acts on the fragment it
 * holds. State passes between branches through the fragment: index 2 records pendingResult and
 * index 1 sets closeGuardEnabled, and the back branch reads both. Index 3 and every index without
 * its own branch forward to the String overload. That overload either sets the action bar title or
 * parses the value as payment action JSON and starts a 3-D Secure flow.
 */
package unnamed

import android.content.Intent
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentMcoShopBinding
import au.com.jalreto.domain.models.mco.CartDetails
import au.com.jalreto.domain.models.mco.McoBarcodeScan
import au.com.jalreto.domain.models.messaging.ActionBarAction
import au.com.jalreto.domain.models.payment.GooglePayOrigin
import au.com.jalreto.domain.models.payment.WalletState
import au.com.jalreto.enums.CtaAction
import au.com.jalreto.ui.home.mco.McoShopFragment
import au.com.jalreto.ui.home.models.ActionBarState
import au.com.jalreto.ui.home.threeds.ThreeDSOneActivity
import com.adyen.checkout.components.ActionComponentData
import com.adyen.checkout.components.model.payments.response.Action
import org.json.JSONObject
import kotlin.jvm.internal.Lambda
import androidx.activity.OnBackPressedCallback

/**
 * One Function1 serves several fragment callbacks (case 9 is kept in McoShopCallbackUnbuilt.kt). caseIndex picks the branch and decides what
 * type value must be, so a mismatched argument fails at its cast.
 */
class McoShopCallback(val fragment: McoShopFragment, val caseIndex: Int) :
        Lambda<Unit>(1), Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (this.caseIndex) {
            0 -> {
                // Index 0 handles back presses. The guard acts only when closeGuardEnabled is on
                // and a result is pending. A Submitted result defers to the checkout view model. A
                // Cancelled result stops scanning and then asks for confirmation, unless the error
                // value is exactly 0, in which case it pops back at once.
                val addCallback = value as OnBackPressedCallback

                if (this.fragment.homeViewModel.closeGuardEnabled) {
                    val res = this.fragment.pendingResult

                    if (res != null) {
                        if (res is ShopResult.Submitted) {
                            this.fragment.checkoutViewModel.onBackPress()
                        } else if (res is ShopResult.Cancelled) {
                            this.fragment.shopViewModel
                                    .scanEnabledLiveData
                                    .value = false

                            val errorLiveData = this.fragment
                                    .shopViewModel
                                    .errorLiveData.value as Int?

                            if (errorLiveData == null || errorLiveData != 0) {
                                val listener = DialogClickListener(fragment, 2)
                                val confirmationDialog = SharedHelpers.createDialogFragment(
                                        this.fragment.dependencyScope.resolve(DialogViewModel::class),
                                        this.fragment.requireActivity(),
                                        listener,
                                        null,
                                        DialogBuilderLambda(3, listener),
                                        28
                                )

                                confirmationDialog.show(
                                        this.fragment.childFragmentManager,
                                        "McoCloseConfirmation"
                                )
                            } else {
                                this.fragment.navController.popBackStack()
                            }
                        }

                        // Every pending result ends here, whatever its type, without reaching the
                        // default back handling below.
                        return
                    }
                }

                // The callback is disabled first so the activity's back press falls through to the
                // next handler instead of coming back to this one.
                addCallback.isEnabled = false
                this.fragment.requireActivity().onBackPressed()
            }
            1 -> {
                // Only an explicit 0 turns the guard off; null or any other number, such as 1,
                // turns it on.
                val enabled = value as Int?
                this.fragment.homeViewModel.closeGuardEnabled = enabled == null || enabled != 0
            }
            2 -> {
                val result = value as ShopResult
                // shopSubmitted becomes true only for Submitted. The stored result is what the
                // back branch inspects later.
                this.fragment.homeViewModel.shopSubmitted.value = result == ShopResult.Submitted
                this.fragment.pendingResult = result
            }
            3 -> {
                this.invoke(value as String?)
            }
            4 -> {
                val cartDetails = value as CartDetails

                // Only an onPress from the add-card button navigates; every other cart event is
                // ignored.
                if (cartDetails.actionTitle == "AddCardButton" && cartDetails.actionType == "onPress"
                ) {
                    this.fragment.reactViewAttached = true
                    this.fragment.checkoutViewModel.onNavigateAway()

                    // A directions variant of 9 picks LoadAddCardDestination and any other value
                    // picks LoadAddCardAction. Both carry the cart total and the checkout-add-card
                    // origin.
                    val nav = when (NavFlags.directions.variant) {
                        9 -> LoadAddCardDestination(
                                cartDetails.cartTotal, GooglePayOrigin.CHECKOUT_ADD_CARD
                        )

                        else -> LoadAddCardAction(
                                cartDetails.cartTotal, GooglePayOrigin.CHECKOUT_ADD_CARD
                        )
                    }

                    this.fragment.navigate(nav)
                }
            }
            5 -> {
                val walletState = value as WalletState
                // The wallet state enum reaches the React view as its name string.
                this.fragment.viewBinding.mcoShopReactView.setWalletState(
                        walletState.name
                )
            }
            6 -> {
                val action = value as GetActionComp

                // An error or a press titled NavigateToMcoLanding returns to the landing page.
                // Passing true pops the landing page itself as well.
                if (listOf("onError", "onPress").contains(action.actionType) && action.actionTitle == "NavigateToMcoLanding"
                ) {
                    this.fragment.checkoutViewModel.onNavigateAway()

                    this.fragment
                        .navController
                        .popBackStack(R.id.mcoLandingPageFragment, true)
                }
            }
            7 -> {
                val data = value as CheckoutEvent
                this.fragment.reactViewAttached = true

                // The same variant rule as index 4 applies: 9 picks GooglePayFragmentArgs and
                // anything else McoToGooglePayArgs.
                val nav = when (NavFlags.directions.variant) {
                    9 -> GooglePayFragmentArgs(data.amount, GooglePayOrigin.CHECKOUT)

                    else -> McoToGooglePayArgs(data.amount, GooglePayOrigin.CHECKOUT)
                }

                this.fragment.navigate(nav)
            }
            8 -> {
                // A null error is not reported, but the fragment pops back either way.
                val error = value as Exception?
                if (error != null) {
                    this.fragment.errorManager.report(error)
                }

                this.fragment.navController.popBackStack()
            }
            // Case 9 is kept in McoShopCallbackUnbuilt.kt.
            10 -> {
                val data = value as ActionComponentData?

                if (data != null) {
                    // The component data is serialized to JSON, and the view model receives its
                    // string form as the 3-D Secure result.
                    val dataJson = ActionComponentData.SERIALIZER.serialize(data)

                    this.fragment
                        .shopViewModel
                        .handle3DSChallengeResult(dataJson.toString())
                }
            }
            11 -> {
                // Logout is triggered before the blocking dialog is shown.
                this.fragment.shopViewModel.triggerLogout()
                this.fragment.showBlockingDialog()
            }
            else -> {
                // Every other index is handled as action JSON by the String overload. A null value
                // fails this cast.
                this.invoke(value as String)
            }
        }
    }

    public fun invoke(str: String?) {
        when (this.caseIndex) {
            3 -> {
                // A null title falls back to "Cancel", and the bar always uses a Dismiss cancel
                // action.
                val displayTitleText = str ?: "Cancel"

                this.fragment.homeViewModel.setActionBarState(
                        ActionBarState(
                                true,
                                true,
                                displayTitleText,
                                cancelAction = ActionBarAction(
                                        action = CtaAction.Dismiss
                                )
                        )
                )
            }
            else -> {
                // str must be non-null JSON for an object. A null value fails the !!, and any
                // other text makes JSONObject throw.
                val action = Action.SERIALIZER.deserialize(JSONObject(str!!))

                // A redirect action sends the raw JSON to ThreeDSOneActivity under the extra "3ds
                // action". Every other action type goes to the fragment's threeDSTwoComponent,
                // after isInitialized is set.
                if (action.type == "redirect") {
                    val threeDSIntent = Intent(
                            this.fragment.getContext(), ThreeDSOneActivity::class.java
                    )

                    threeDSIntent.putExtra("3ds action", str)
                    this.fragment.requireActivity().startActivity(threeDSIntent)
                } else {
                    this.fragment.isInitialized = true

                    this.fragment
                        .threeDSTwoComponent
                        .handleAction(this.fragment.requireActivity(), action)
                }
            }
        }
    }
}
