/*
 * Serves as one click-and-result callback for FuelLockFragment, with its behaviour fixed by the
 * index passed at construction. invoke(Any?) casts the argument to View for index 1 and 2 and to
 * ResultWrapper for any other index. The typed overloads then branch on index again: index 0
 * records a lock analytics event, the other result indexes fill the fragment's binding or
 * navigate, and the view indexes open the terms or the lock instructions.
 */
package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import au.com.jalreto.domain.models.fuels.FuelPriceLock
import au.com.jalreto.ui.home.fuels.FuelLockFragment
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import au.com.jalreto.R

class FuelLockFragmentHandler(val fragment: FuelLockFragment, val index: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when(index) {
            1 ->invoke(value as View)
            2 -> invoke(value as View)
            else -> invoke(value as ResultWrapper<*>)
        }
    }

    fun invoke(result: ResultWrapper<*>) {
        when(index) {
            // Only a SuccessResult is tracked, and any other result is ignored; the last field is
            // "yes" when any fuel lock is active.
            0 -> {
                if (result is SuccessResult<*>) {
                    val model = fragment.homeViewModel
                    model.analytics.track(
                        EventFuelLockScreenLocked(
                            model.fuelLockOrigin,
                            model.fuelLockStoreId,
                            model.fuelLockState.value.toString(),
                            model.fuelLockOffers.size.toString(),
                            if (model.activeFuelLocks.isNotEmpty()) "yes"
                            else "no"
                        )
                    )
                }
            }
            else -> {
                when (result) {
                    is SuccessResult<*> -> {
                        result.data?.let {
                            // The cast throws ClassCastException if data is not a FuelPriceLock,
                            // and null data leaves the binding unchanged.
                            val lock = it as FuelPriceLock
                            fragment.viewBinding.fuelPrice =
                                lock.price.toString()
                            fragment.viewBinding.fuelGrade =
                                lock.fuelType
                            fragment.viewBinding.expiryDate =
                                lock.endDate
                        }
                    }
                    is PreferenceKey -> {
                        fragment.navController.navigate(FeedbackNavAction(R.id.action_fuelLockFragment_to_fuelRedeemInstructionsFragment))
                    }
                    else -> {
                    }
                }
            }
        }
    }

    fun invoke(view: View) {
        when(index) {
            1 -> {
                // Runs in the view's lifecycle scope, so the coroutine is cancelled along with the
                // fragment's view.
                fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.navigateToTerms() }
            }
            else -> {
                fragment.navigate(FeedbackNavAction(R.id.action_fuelLockFragment_to_fuelLockInstructionsFragment))
            }
        }
    }
}
