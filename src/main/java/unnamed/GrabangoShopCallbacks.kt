/*
 * Runs one of GrabangoShopFragment's callbacks per instance, chosen by the id fixed at
 * construction. Each branch reads or updates state on the fragment and its view models. Together
 * the branches handle back presses, Adyen 3DS data, page changes, add-card and checkout
 * navigation, error handling and wallet state. Ids 3 and 5 pass to the String overload.
 */
package unnamed

import android.content.Intent
import au.com.jalreto.domain.models.mco.CartDetails
import au.com.jalreto.domain.models.messaging.ActionBarAction
import au.com.jalreto.domain.models.payment.GooglePayOrigin
import au.com.jalreto.domain.models.payment.WalletState
import au.com.jalreto.enums.CtaAction
import au.com.jalreto.ui.home.mco.GrabangoShopFragment
import au.com.jalreto.ui.home.models.ActionBarState
import au.com.jalreto.ui.home.threeds.ThreeDSOneActivity
import com.adyen.checkout.components.ActionComponentData
import com.adyen.checkout.components.model.payments.response.Action
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

/**
 * Callbacks of GrabangoShopFragment; id selects which callback this instance runs.
 */
class GrabangoShopCallbacks(
    @JvmField val fragment: GrabangoShopFragment,
    @JvmField val id: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Each branch casts value to the type its callback expects, so a wrong argument type throws
     * ClassCastException. Every branch returns Unit.
     */
    override fun invoke(value: Any?): Any? {
        when (id) {
            0 -> {
                val callback = value as BackPressCallback
                // If the shop is inactive or no page has been recorded, the callback is disabled
                // before the back press is forwarded to the activity, so this callback no longer
                // intercepts it.
                if (fragment.homeViewModel.isShopActive) {
                    val page = fragment.shopPage
                    if (page != null) {
                        // On the main page, back navigates the shop to its root route. On a sub
                        // page, back emits a back event instead. Any other page type does nothing.
                        if (page is ShopMainPage) {
                            fragment.shopNavigator.commands.dispatch(
                                NavigationCommand(listOf(NavigationStep(ShopRoutes.root.path)), null)
                            )
                        } else if (page is ShopSubPage) {
                            fragment.grabangoViewModel.backEvent.emit(null)
                        }
                    } else {
                        callback.isEnabled = false
                        fragment.requireActivity().onBackPressed()
                    }
                } else {
                    callback.isEnabled = false
                    fragment.requireActivity().onBackPressed()
                }
            }
            1 -> {
                val data = value as ActionComponentData?
                if (data != null) {
                    // A null result is ignored. Otherwise the component data is serialized to JSON
                    // and dispatched as a string in a ThreeDSResultEvent.
                    val json = ActionComponentData.SERIALIZER.serialize(data)
                    val viewModel = fragment.grabangoViewModel
                    viewModel.events.dispatch(ThreeDSResultEvent(json.toString()))
                }
            }
            2 -> fragment.handleEvent()
            3 -> invoke(value as String?)
            4 -> {
                val page = value as ShopPage
                // The page is stored both as the home view model's main-page flag and on the
                // fragment, where the back-press branch reads it.
                fragment.homeViewModel.isShopMainPage.update(page == ShopMainPage)
                fragment.shopPage = page
            }
            5 -> invoke(value as String?)
            6 -> {
                val details = value as CartDetails
                // Only the AddCardButton onPress action navigates, and other cart actions are
                // ignored.
                if (details.actionTitle == "AddCardButton" && details.actionType == "onPress") {
                    fragment.isNavigatingToPayment = true
                    fragment.shopNavigator.reset()
                    val factory = GrabangoShopDirections.factory
                    val origin = GooglePayOrigin.CHECKOUT_ADD_CARD
                    val cartTotal = details.cartTotal
                    fragment.navigate(
                        when (factory.kind) {
                            9 -> ShopAddCardDirections(cartTotal, origin)
                            else -> AddCardDirections(cartTotal, origin)
                        }
                    )
                }
            }
            7 -> {
                // A null error is not reported, but the back stack is still popped.
                val error = value as Exception?
                if (error != null) {
                    fragment.errorReporter.report(error)
                }
                fragment.navController.popBackStack()
            }
            8 -> {
                // This works like the add-card branch, with the request amount and CHECKOUT
                // origin, but it does not reset the shop navigator.
                val request = value as CheckoutRequest
                fragment.isNavigatingToPayment = true
                val factory = GrabangoShopDirections.factory
                val origin = GooglePayOrigin.CHECKOUT
                val amount = request.amount
                fragment.navigate(
                    when (factory.kind) {
                        9 -> ShopCheckoutDirections(amount, origin)
                        else -> CheckoutDirections(amount, origin)
                    }
                )
            }
            else -> {
                val state = value as WalletState
                fragment.viewBinding.grabangoShopReactView
                    .setWalletState(state.name)
            }
        }
        return Unit
    }

    fun invoke(text: String?) {
        when (id) {
            3 -> {
                // text must be non-null and valid JSON; otherwise this throws.
                val action = Action.SERIALIZER.deserialize(JSONObject(text!!))
                // A redirect opens ThreeDSOneActivity with the raw JSON text as an extra. Any
                // other type marks 3DS2 as started and passes the action to the 3DS2 component.
                if (action.type == "redirect") {
                    val intent = Intent(fragment.context, ThreeDSOneActivity::class.java)
                    intent.putExtra("3ds action", text)
                    fragment.requireActivity().startActivity(intent)
                } else {
                    fragment.threeDSTwoStarted = true
                    fragment.threeDSTwoComponent.handleAction(fragment.requireActivity(), action)
                }
            }
            else -> {
                // A null title falls back to Cancel.
                val title = text ?: "Cancel"
                val action = ActionBarAction(CtaAction.Dismiss)
                fragment.homeViewModel.setActionBarState(ActionBarState(true, true, title, cancelAction = action))
            }
        }
    }
}
