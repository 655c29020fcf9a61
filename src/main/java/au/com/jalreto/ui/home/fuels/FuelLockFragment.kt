package au.com.jalreto.ui.home.fuels

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentFuelLockBinding
import au.com.jalreto.ui.home.HomeViewModel
import unnamed.Analytics
import unnamed.AndroidInjector2
import unnamed.BaseInjectedFragment
import unnamed.ErrorManager
import unnamed.FuelLockFragmentGetter
import unnamed.FuelLockFragmentHandler
import unnamed.FuelTermsUrlFetcher
import unnamed.InjectingFragmentFactory
import unnamed.ViewModelFactory2

/**
 * The locked fuel price: price, fuel and expiry come from the fuel lock the home screen loaded.
 * The terms link opens the fuel terms, "how to redeem" the lock instructions.
 */
class FuelLockFragment(
    val viewModelFactory: ViewModelFactory2,
    val analytics: Analytics,
    errorManager: ErrorManager,
    fragmentFactory: InjectingFragmentFactory?,
    androidInjector: AndroidInjector2?
) : BaseInjectedFragment<FragmentFuelLockBinding>(errorManager, fragmentFactory, androidInjector) {

    override val layoutId: Int
        get() = R.layout.fragment_fuel_lock

    override val analyticScreenName: String
        get() = "Fuel Lock"

    val homeViewModel: HomeViewModel by activityViewModels(factoryProducer = FuelLockFragmentGetter(this, 0))

    val fuelViewModel: Lazy<FuelTermsUrlFetcher> = viewModels(factoryProducer = FuelLockFragmentGetter(this, 1))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Handler 0 tracks the screen once the lock is loaded, handler 3 binds the lock.
        val trackScreen = FuelLockFragmentHandler(this, 0)
        val bindLock = FuelLockFragmentHandler(this, 3)
        homeViewModel.fuelLockLiveData.observe(viewLifecycleOwner, Observer { trackScreen(it) })
        homeViewModel.fuelLockLiveData.observe(viewLifecycleOwner, Observer { bindLock(it) })

        val openTerms = FuelLockFragmentHandler(this, 1)
        val openInstructions = FuelLockFragmentHandler(this, 2)
        viewBinding.fuelLockTncLink.setOnClickListener { openTerms(it) }
        viewBinding.fuelLockHowToRedeemText.setOnClickListener { openInstructions(it) }
    }
}
