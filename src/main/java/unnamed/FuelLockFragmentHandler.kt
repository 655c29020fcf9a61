package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import au.com.jalreto.databinding.FragmentFuelLockBinding
import au.com.jalreto.domain.models.fuels.FuelPriceLock
import au.com.jalreto.ui.home.fuels.FuelLockFragment
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import au.com.jalreto.R

/**
 * One class serves several callbacks, picked by index. Index 1 and 2 take a View. All other
 * indexes cast the argument to ResultWrapper and throw ClassCastException on anything else.
 */
class FuelLockFragmentHandler(val fragment: FuelLockFragment, val index: Int) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when(index) {
            1 ->invoke(p1 as View)
            2 -> invoke(p1 as View)
            else -> invoke(p1 as ResultWrapper<*>)
        }
    }

    fun invoke(p1: ResultWrapper<*>) {
        when(index) {
            // Index 0 only tracks the screen view, and only on success.
            0 -> {
                if (p1 is SuccessResult<*>) {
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
                when (p1) {
                    is SuccessResult<*> -> {
                        // Null data leaves the bound fields unchanged.
                        p1.data?.let {
                            val lock = it as FuelPriceLock
                            (fragment.viewBinding as FragmentFuelLockBinding).fuelPrice =
                                lock.price.toString()
                            (fragment.viewBinding as FragmentFuelLockBinding).fuelGrade =
                                lock.fuelType
                            (fragment.viewBinding as FragmentFuelLockBinding).expiryDate =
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

    fun invoke(p1: View) {
        when(index) {
            1 -> {
                // Launched in the view lifecycle scope, so it is cancelled when the fragment's
                // view is destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.navigateToTerms() }
            }
            else -> {
                fragment.navigate(FeedbackNavAction(R.id.action_fuelLockFragment_to_fuelLockInstructionsFragment))
            }
        }
    }
}
