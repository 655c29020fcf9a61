package au.com.jalreto.ui.home.fuels

import android.os.Bundle
import android.view.View
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentFuelCapReminderBinding
import unnamed.AndroidInjector2
import unnamed.AppPreferences
import unnamed.BaseInjectedFragment
import unnamed.ErrorManager
import unnamed.FragmentActionLambda
import unnamed.InjectingFragmentFactory
import unnamed.ViewModelFactory2

/**
 * Tells the user about the litre cap of a fuel price lock. Acknowledging it records that the
 * reminder was shown and goes back.
 */
class FuelCapReminderFragment(
    val viewModelFactory: ViewModelFactory2,
    errorManager: ErrorManager,
    fragmentFactory: InjectingFragmentFactory?,
    androidInjector: AndroidInjector2?,
    val sharedPrefs: AppPreferences
) : BaseInjectedFragment<FragmentFuelCapReminderBinding>(errorManager, fragmentFactory, androidInjector) {

    override val layoutId: Int
        get() = R.layout.fragment_fuel_cap_reminder

    override val analyticScreenName: String
        get() = "Fuel Cap Reminder"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val acknowledge = FragmentActionLambda(this, 13)
        viewBinding.fuelCapReminderAcknowledgeBtn.setOnClickListener { acknowledge.invoke(it) }
    }
}
