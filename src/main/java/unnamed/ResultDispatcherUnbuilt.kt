// Cases of ResultDispatcher that no code of this app constructs: screens and view models of another
// version (a store checkout view model, start-filling directions, store/submission results the
// settings and feedback view models of this version don't keep, an action state holder this version
// lacks). Kept as they were;
// this file stays out of the build.
package unnamed

import androidx.lifecycle.viewModelScope
import au.com.jalreto.R
import au.com.jalreto.domain.models.fuels.StoreInfo
import au.com.jalreto.domain.models.mco.CartDetails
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
import kotlinx.coroutines.launch
import org.json.JSONObject

private suspend fun ResultDispatcher.case8(result: ResultWrapper<*>) {
    if (result is SuccessResult) {
        // All three Triple components must be Strings or the casts below throw.
        val triple = result.data!! as Triple<*, *, *>
        (target as PapStartFillingFragment).navigator.navigate(
            StartFillingDirections(
                triple.first as String,
                triple.second as String,
                triple.third as String
            )
        )
    }
}

private suspend fun ResultDispatcher.case9(result: ResultWrapper<*>) {
    (target as SettingsViewModel).storeResult.setValue(result)
}

private suspend fun ResultDispatcher.case10(result: ResultWrapper<*>) {
    (target as FeedbackViewModel).submissionResult.setValue(result)
}

private fun ResultDispatcher.case3(sx: LogEvent) {
    val dvs = target as StoreCheckoutViewModel

    when (sx) {
        is LoadingEvent -> {
            dvs.loadingEvent.setLoading(sx.enabled)
        }

        is ActionEvent -> {
            when (sx.actionType) {
                "AddCardButton" -> {
                    dvs.gotoQrDetails.setValue(
                        CartDetails(
                            sx.actionType,
                            sx.actionTitle,
                            dvs.cardStack
                        )
                    )
                }

                "NavigateToMcoLanding",
                "NavigateToGrabangoLanding" -> {
                    // Both landing actions produce the same null emission.
                    dvs.separateList.setValue(null)
                }

                else -> {
                    dvs.gotoQrDetails.setValue(CartDetails("", "", dvs.cardStack))
                }
            }
        }

        is ChallengeEvent -> {
            // getString throws JSONException if the payload is not JSON or lacks
            // "action"; nothing here catches it.
            val signVerify = JSONObject(sx.payload)
                .getString("action")
            // The last action is kept in a companion field, so a repeat of it is
            // skipped across all instances, not just this one.
            if (signVerify != StoreCheckoutViewModel.terminal) {
                dvs.checkoutCart.setValue(signVerify)
                StoreCheckoutViewModel.terminal = signVerify
            }
        }

        is DismissEvent -> {
            dvs.successfulKey.setValue(sx)
        }

        is ReloadEvent -> {
            // A disabled reload event does nothing.
            if (sx.enabled) {
                dvs.viewModelScope.launch { dvs.captureStoreCheckout() }
            }
        }
    }
}

private suspend fun ResultDispatcher.case16(value: Any?) {
    val state = value as ActionState
    (target as GetActionComp).current.set(state)
}
