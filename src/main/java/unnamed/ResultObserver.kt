/*
 * Routes a single observed value to one of several screen handlers, picked by the integer given
 * when the observer is built. The target and the value are cast to whatever types that handler
 * expects. Handlers 0 and 1 forward the value to a LiveData or a channel. Handlers 2 to 8 update
 * the fuel, rewards, selfie, settings, account, add-card and Google Pay screens. Every other
 * number goes to the store locator list. If the number does not match the actual target or value
 * type, the cast throws a ClassCastException.
 */
package unnamed

import au.com.jalreto.databinding.FragmentFuelOffersBinding
import au.com.jalreto.domain.models.device.UserDeviceInfo
import au.com.jalreto.domain.models.fuels.FuelType
import au.com.jalreto.domain.models.payment.GooglePayOrigin
import au.com.jalreto.ui.home.fuels.FuelsFragment
import au.com.jalreto.ui.home.loyalty.RewardsFragment
import au.com.jalreto.ui.home.settings.SettingsFragment
import au.com.jalreto.ui.home.settings.account.AccountAndSettingsFragment
import au.com.jalreto.ui.home.settings.paymentmethods.add.AddCardFragment
import au.com.jalreto.ui.home.settings.paymentmethods.googlepay.GooglePayFragment
import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorSearchView
import com.adyen.checkout.components.model.payments.request.GooglePayPaymentMethod
import com.adyen.checkout.components.model.payments.request.PaymentComponentData

// One observer class shared by several screens; kind selects which handler runs.
class ResultObserver(private val target: Any, private val kind: Int) : ValueObserver {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (target as androidx.lifecycle.MutableLiveData<Any?>).setValue(value)
            // trySend does not suspend and its result is ignored, so the value is dropped if the
            // channel is full or closed.
            1 -> (target as kotlinx.coroutines.channels.SendChannel<Any?>).trySend(value)
            2 -> {
                val fragment = target as FuelsFragment
                val input = value as FuelType
                (fragment.viewBinding as FragmentFuelOffersBinding).fuelOfferTypeContainer.setSelected(true)
                // Each new fuel type registers a further observer on homeState for the view
                // lifecycle.
                fragment.homeViewModel.homeState.observe(fragment.viewLifecycleOwner, FunctionWrapper(12, CallbackLambda(8, fragment, input) as (Any?) -> Unit))
                fragment.isLoading.setValue(false)
                return
            }
            3 -> {
                val fragment = target as RewardsFragment
                val input = value as ResultWrapper<*>
                // The resumed flag makes this handler act on only the first usable visit number;
                // later values return immediately.
                if (fragment.resumed) {
                    return
                }
                // A null visit number returns before the flag is set, so a later non-null value is
                // still handled.
                val visitNumber: Int = input.value as Int? ?: return
                fragment.resumed = true
                val homeViewModel = fragment.homeViewModel
                homeViewModel.homeState.observe(fragment.viewLifecycleOwner, FunctionWrapper(13, RewardsFragmentEventLambda(fragment, visitNumber) as (Any?) -> Unit))
                val bonusViewModel = fragment.bonusViewModel
                CrashReporter.report()
                val items = bonusViewModel.bonusOffers
                // Bonus offers are posted only if they have already loaded; otherwise nothing is
                // sent for this visit.
                if (items.value != null) {
                    bonusViewModel.postBonusOffer(visitNumber, items.value!!)
                }
                return
            }
            4 -> (target as SelfieCaptureViewModel).progressLiveData.setValue(value as Boolean)
            5 -> {
                val fragment = target as SettingsFragment
                val candidate = value as UserDeviceInfo?
                fragment.analytics.track(UserIdentifiers(candidate?.contactId ?: "", candidate?.loyaltyId ?: ""))
            }
            6 -> {
                val fragment = target as AccountAndSettingsFragment
                val input = value as Boolean
                // Profile details are collected in the view model's scope only when the value is
                // true; false does nothing.
                if (input) {
                    val viewModel = fragment.settingsViewModel
                    CoroutineLauncher.launch(ViewModelScopes.scope(viewModel), null, { collectProfileDetails(viewModel) }, 3)
                }
            }
            7 -> {
                val fragment = target as AddCardFragment
                val input = value as com.adyen.checkout.card.CardComponentState
                val cardViewModel = fragment.cardViewModel
                // The card counts as usable only when it is both valid and ready. isBusyLiveData
                // is set on every change, so an invalid state sets it back to false.
                val isEnabled = input.isInputValid && input.isReady
                if (isEnabled) {
                    val origins = listOf(GooglePayOrigin.SETTINGS, GooglePayOrigin.CHECKOUT_ADD_CARD, GooglePayOrigin.MCO_REGISTRATION, GooglePayOrigin.PAP)
                    val origin = cardViewModel.googlePayOrigin
                    // For the four listed origins, apply sets the store-payment flag on input.data
                    // itself before serialization. Any other origin serializes the data unchanged.
                    val component = if (origins.contains(origin)) {
                        input.data.apply { setStorePaymentMethod(true) }
                    } else {
                        input.data
                    }
                    cardViewModel.pendingCardJson = PaymentComponentData.SERIALIZER.serialize(component)
                    cardViewModel.paymentSession = input.cardType
                }
                cardViewModel.isBusyLiveData.setValue(isEnabled)
            }
            8 -> {
                val fragment = target as GooglePayFragment
                val input = value as com.adyen.checkout.googlepay.GooglePayComponentState
                val pm = input.data.getPaymentMethod() as GooglePayPaymentMethod?
                val token = pm?.googlePayToken
                // An invalid state, a state that is not ready, or a missing token sends the user
                // back instead.
                if (input.isInputValid && input.isReady && token != null) {
                    val payViewModel = fragment.payViewModel
                    // Registration and settings origins mark the wallet as preferred and emit Unit
                    // on errorState. The checkout and pay-at-pump origins save the token in a
                    // coroutine. Any other origin does nothing.
                    when (fragment.getArgs.origin) {
                        GooglePayOrigin.MCO_REGISTRATION, GooglePayOrigin.SETTINGS -> {
                            payViewModel.payRepo.setWalletPreferred(true)
                            payViewModel.errorState.setValue(Unit)
                        }

                        GooglePayOrigin.CHECKOUT, GooglePayOrigin.CHECKOUT_ADD_CARD, GooglePayOrigin.PAP -> {
                            CoroutineLauncher.launch(ViewModelScopes.scope(payViewModel), null, { TokenSaveSuspendLambda(payViewModel, token).save() }, 3)
                        }

                        else -> {}
                    }
                } else {
                    fragment.goBack()
                }
            }
            else -> {
                // Reached for every number outside 0 to 8.
                val view = target as StoreLocatorSearchView
                val input = value as List<au.com.jalreto.domain.models.storelocator.StoreLocation>
                val adapter = view.searchListAdapter
                // If the adapter is null, the list is dropped.
                adapter?.submitList(input)
            }
        }
    }
}
