/*
 * Acts as a SuspendAction collector that routes each emitted value to a screen-specific target
 * chosen by index. emit uses the index to decide whether the value is a log event, a wallet
 * Result, a plain string or a ResultWrapper, casts it, and hands it to handleEvent, handleValue or
 * handleResult. Any index not in those lists forwards the value into a channel producer. Each
 * handler casts target to the type its index expects and pushes state into that target's LiveData
 * or navigation. If the index does not match the target type or the value type, the cast throws a
 * ClassCastException.
 */
package unnamed

import android.view.View
import androidx.lifecycle.viewModelScope
import au.com.jalreto.R
import au.com.jalreto.domain.models.fuels.StoreInfo
import au.com.jalreto.domain.models.mco.CartDetails
import au.com.jalreto.domain.models.orders.Orders
import au.com.jalreto.domain.models.messaging.ActionBarAction
import au.com.jalreto.domain.models.storelocator.PlaceGeoLocation
import au.com.jalreto.domain.models.storelocator.StoreLocation
import au.com.jalreto.domain.models.storelocator.StoreLocationSummary
import au.com.jalreto.enums.CtaAction
import au.com.jalreto.ui.home.HomeViewModel
import au.com.jalreto.ui.home.models.ActionBarState
import au.com.jalreto.ui.home.pap.PapDriveAwayFragment
import au.com.jalreto.ui.home.pap.PapSelectPumpFragment
import au.com.jalreto.ui.home.pap.PapStartFillingFragment
import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorDetailsViewModel
import au.com.jalreto.ui.home.settings.storelocator.StoreLocatorViewModel
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.channels.ProducerScope as ChannelProducer
import kotlinx.coroutines.launch
import org.json.JSONObject

// One collector shared by several screens; index selects which target handles the value (indices
// 3, 8, 9, 10 and 16 are kept in ResultDispatcherUnbuilt.kt)
class ResultDispatcher(
    val target: Any,
    val index: Int
) : SuspendAction {

    /**
     * Indices 5, 7, 12, 13 and 14 have their own branch here. The other indices emit routes to
     * this method (8, 9, 10 and 15) fall to the store locator list branch.
     */
    suspend fun handleResult(result: ResultWrapper<*>) {
        when (index) {
            // Only a success navigates, and loading, idle and error results are ignored. data must
            // be non-null or the !! throws, and the store id comes from the fragment's navigation
            // args rather than from the result.
            5 -> {
                if (result is SuccessResult) {
                    val details = result.data!! as DriveAwayDetails
                    val fragment = target as PapDriveAwayFragment
                    val storeId = (fragment.argsLazy.value as DriveAwayArgs).storeId
                    fragment.navController.navigate(
                        DriveAwayDirections(
                            details.transactionId,
                            details.pumpNumber,
                            details.fuelType,
                            details.amount,
                            details.litres,
                            storeId
                        )
                    )
                }
            }

            // Every result state, loading and error included, passes unchanged to the pump view
            // model.
            7 -> (target as PumpNumberViewModel).storeResult.setValue(result)

            12 -> {
                val ordersViewModel = target as OrdersViewModel
                val visibility = ordersViewModel.loadingVisibility
                // Every branch except loading hides the spinner, so it is hidden after any
                // success, idle or error result.
                when (result) {
                    is LoadingResult -> visibility.setValue(View.VISIBLE)
                    is SuccessResult -> {
                        visibility.setValue(View.GONE)
                        // filterIsInstance drops entries that are not Orders. A null list hides
                        // the spinner but leaves ordersResult untouched.
                        val orders = result.data as List<*>?
                        if (orders != null) {
                            ordersViewModel.ordersResult.setValue(LiveDataState(OrdersResult(orders.filterIsInstance<Orders>())))
                        }
                    }
                    is IdleResult -> visibility.setValue(View.GONE)
                    is ErrorResult -> {
                        visibility.setValue(View.GONE)
                        val exception = result.exception
                        // A null exception only hides the spinner and raises no error event.
                        if (exception != null) {
                            ordersViewModel.errorEvent.setValue(LiveDataState(ErrorData(exception)))
                        }
                    }
                }
            }

            13 -> {
                // Only success is handled. searchState is set synchronously, while postValue
                // delivers FOUND to observers later on the main thread, so they may see it after
                // selectedLocation has already changed.
                if (result is SuccessResult) {
                    val location = result.data!! as PlaceGeoLocation
                    val sessionManager = target as SessionManager
                    sessionManager.searchState = LocationSearchState.FOUND
                    sessionManager.searchStateEvents.postValue(LocationSearchState.FOUND)
                    sessionManager.selectedLocation.setValue(location)
                }
            }

            14 -> {
                val model = target as StoreLocatorDetailsViewModel
                // Idle does nothing here, and loading only sets isLoading to true.
                when (result) {
                    is LoadingResult -> model.isLoading.setValue(true)
                    is SuccessResult -> {
                        val storeInfo = result.data as StoreInfo?
                        if (storeInfo != null) {
                            // The details are shown in a coroutine on the view model's own scope,
                            // so that work is tied to the view model rather than to this emission.
                            model.viewModelScope.launch { model.showStoreDetails(storeInfo) }
                        }
                    }
                    is ErrorResult -> {
                        val exception = result.exception
                        // Cancellation is filtered out so a cancelled lookup does not show as an
                        // error. A null exception is not a CancellationException, so it is
                        // forwarded as null.
                        if (exception !is CancellationException) {
                            model.errors.setValue(exception)
                        }
                    }
                    is IdleResult -> {
                    }
                }
            }

            else -> {
                // This is the fallback for indices 8, 9, 10 and 15. visibility uses setValue but
                // the list uses postValue, so the spinner hides before observers get the stores.
                val model = target as StoreLocatorViewModel
                val visibility = model.loadingVisibility
                when (result) {
                    is LoadingResult -> visibility.setValue(View.VISIBLE)
                    is SuccessResult -> {
                        visibility.setValue(View.GONE)
                        // A null summary hides the spinner and posts no list.
                        val summary = result.data as StoreLocationSummary?
                        if (summary != null) {
                            val storeLocations: List<StoreLocation> = summary.storeLocations
                            model.storesState.postValue(storeLocations)
                        }
                    }
                    is IdleResult -> visibility.setValue(View.GONE)
                    is ErrorResult -> {
                        visibility.setValue(View.GONE)
                        val exception = result.exception
                        if (exception != null) {
                            model.errorEvents.setValue(exception)
                        }
                    }
                }
            }
        }
    }

    /**
     * Index 2 treats the string as an authentication value. The only other index emit sends here
     * is 6, which treats it as the chosen pump number.
     */
    suspend fun handleValue(value: String) {
        when (index) {
            2 -> {
                val viewModel = target as AuthViewModel
                // The busy flag and the resume guard are both updated before verifyAuthentication
                // runs. The guard's lazy value must be an AtomicBoolean or the cast throws.
                viewModel.isBusy.set(false)
                (viewModel.resumeGuard.value as AtomicBoolean).set(true)
                viewModel.verifyAuthentication(value)
            }
            else -> {
                val fragment = target as PapSelectPumpFragment

                // The pump number is stored on the fragment first, and the same value is packed
                // into the action bar's parcelable below.
                fragment.pumpNumber = value

                // Store id and name are null while pumpViewModel has no storeInfo, and the last
                // two parcelable fields are empty strings.
                fragment.homeViewModel.showActionBar(
                    ActionBarState(
                        false,
                        false,
                        fragment.getString(R.string.pap_select_pump_to_fill),
                        false,
                        ActionBarAction(
                            CtaAction.Dismiss,
                            StringQuintParcelable(
                                fragment.pumpViewModel.storeInfo?.id,
                                fragment.pumpViewModel.storeInfo?.name,
                                value,
                                "",
                                ""
                            )
                        )
                    )
                )
            }
        }
    }

    /**
     * For example, index 12 casts the value to ResultWrapper and reaches the orders branch of
     * handleResult, while index 16 matches no list and is sent to the channel. There a null value
     * is replaced by NULL_VALUE, so the channel never receives null.
     */
    override suspend fun emit(value: Any?) {
        when (index) {
            0, 3, 4, 11 -> handleEvent(value as LogEvent)
            1 -> {
                val walletStatus = (target as GoogleWalletViewModel).walletStatus
                // getOrNull turns a failed Result into null, so a failure sets the wallet status
                // to null.
                walletStatus.setValue((value as Result<*>).getOrNull())
            }
            2, 6 -> handleValue(value as String)
            5, 7, 8, 9, 10, 12, 13, 14, 15 -> handleResult(value as ResultWrapper<*>)
            else -> (target as ChannelProducer<Any?>).channel.send(value ?: NULL_VALUE)
        }
    }

    /**
     * Index 0 expects a Navigation event, and any other type throws at the cast. Index 4 handles
     * checkout events, and the other indices routed here (3 and 11) handle pay events. In those
     * last two cases, event types not listed are ignored.
     */
    fun handleEvent(event: LogEvent) {
        when (index) {
            0 -> {
                val eventViewModel = target as EventViewModel
                val navigation = event as Navigation
                eventViewModel.uiResults.setValue(navigation.navTitle)
                eventViewModel.pendingEvents.setValue(navigation.leftButtonType)
            }

            4 -> {
                val checkoutViewModel = target as CheckoutViewModel

                when (event) {
                    is ToggleEvent -> {
                        checkoutViewModel.scanEnabledLiveData.setValue(event.enabled)
                    }

                    is LoadingEvent -> {
                        checkoutViewModel.loadingLiveData.setValue(event.enabled)
                    }

                    is GetActionComp -> {
                        // The two known action types each go to their own LiveData. Any other type
                        // resets both with empty values, so observers of both see a cleared state.
                        when (event.actionType) {
                            "AddCardButton" -> {
                                checkoutViewModel.enrollSpotifyFlow.setValue(
                                    CartDetails(
                                        event.actionType,
                                        event.actionTitle,
                                        checkoutViewModel.currentTab
                                    )
                                )
                            }

                            "NavigateToMcoLanding" -> {
                                checkoutViewModel.paysApplePayNonce.setValue(event)
                            }

                            else -> {
                                checkoutViewModel.enrollSpotifyFlow.setValue(CartDetails("", "", checkoutViewModel.currentTab))
                                checkoutViewModel.paysApplePayNonce.setValue(GetActionComp("", ""))
                            }
                        }
                    }

                    is CartUpdated -> {
                        checkoutViewModel.cartCountLiveData.setValue(event.itemsQty)
                        checkoutViewModel.hasCachedTransactions.setValue(event.cartId)

                        // currentTab takes the cart total and is read back as the third
                        // CartDetails field above.
                        checkoutViewModel.currentTab = event.cartTotal
                    }

                    is DismissEvent -> {
                        checkoutViewModel.showFieldError.setValue(event)
                    }

                    is ChallengeEvent -> {
                        // The payload must be JSON with a string action key, or parsing throws.
                        // fcbToken lives on the companion, so it remembers the last action across
                        // instances, and an action equal to the previous one is not emitted again.
                        val action = JSONObject(event.payload)
                            .getString("action")
                        if (action != CheckoutViewModel.fcbToken) {
                            checkoutViewModel.hideSoftKeyboard.setValue(action)
                            CheckoutViewModel.fcbToken = action
                        }
                    }

                    is SnackbarEvent -> {
                        checkoutViewModel.showSnackbar.setValue(event)
                    }
                }
            }

            else -> {
                // Only GetActionComp and LoadingEvent reach the pay view model, and the other
                // event types are dropped.
                when (event) {
                    is GetActionComp -> {
                        (target as PayViewModel).actionEvents.setValue(event)
                    }

                    is LoadingEvent -> {
                        (target as PayViewModel).loadingIndicator.setValue(event.enabled)
                    }
                }
            }
        }
    }
}
