/*
 * Shows the settings menu, binds it to a profile view model and opens the linked screens.
 * onViewCreated sets the binding's view model, wires four navigation buttons and calls load.
 * onResume shows the shared action bar with the settings title and starts observing profileData,
 * and onPause stops observing. As a result, profile updates redraw the bindings only while the
 * screen is resumed.
 */
package au.com.jalreto.ui.home.settings

import android.os.Bundle
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentSettingsBinding
import au.com.jalreto.ui.home.HomeViewModel
import au.com.jalreto.ui.home.models.ActionBarState
import javax.inject.Inject
import unnamed.Analytics
import unnamed.AppFragmentFactory
import unnamed.AppInjector
import unnamed.BaseInjectedFragment
import unnamed.ErrorManager
import unnamed.ProfileViewModel
import unnamed.SettingsFragmentDirections
import unnamed.ViewModelFactory
import unnamed.onClick

class SettingsFragment @Inject constructor(
    val viewModelFactory: ViewModelFactory,
    val analytics: Analytics,
    errorManager: ErrorManager,
    fragmentFactory: AppFragmentFactory,
    androidInjector: AppInjector
) :
    BaseInjectedFragment<FragmentSettingsBinding>(
        errorManager,
        fragmentFactory,
        androidInjector
    ) {

    override val analyticScreenName = "Settings"

    override val layoutId = R.layout.fragment_settings

    private val homeViewModel by activityViewModels<HomeViewModel> { viewModelFactory }
    private val settingsViewModel by viewModels<ProfileViewModel> { viewModelFactory }

    /**
     * Built on the first onResume, when getString can use the attached context, and reused on
     * every later resume.
     */
    private val actionBarState by lazy {
        ActionBarState(
            true,
            true,
            getString(R.string.settings)
        )
    }

    /**
     * Any profile value, including null, makes every binding expression re-evaluate.
     */
    private val settingsObserver = Observer<Any?> {
        viewBinding.invalidateAll()
    }

    override fun onPause() {
        super.onPause()
        settingsViewModel.profileData.removeObserver(settingsObserver)
    }

    override fun onResume() {
        super.onResume()
        homeViewModel.run {
            showActionBar(true)
            updateActionBarState(actionBarState)
        }
        // The observer was removed in onPause, so adding it again here is allowed, and LiveData
        // then delivers the current profile value, which refreshes the view after each resume.
        settingsViewModel.profileData.observe(viewLifecycleOwner, settingsObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.apply {
            viewModel = settingsViewModel
            velocityButton.onClick {
                navigate(SettingsFragmentDirections.openVelocity())
            }

            storeLocatorButton.onClick {
                navigate(SettingsFragmentDirections.openStoreLocator())
            }

            accountandsettingsButton.onClick {
                navigate(SettingsFragmentDirections.openAccountSettings())
            }

            helpandsupportButton.onClick {
                // Device info is collected at tap time and passed on to the Contact Us screen.
                navigate(SettingsFragmentDirections.openContactUs(settingsViewModel.userDeviceInfoUseCase.getDeviceInfo()))
            }
        }.apply {
            root.doOnPreDraw {
                startPostponedEnterTransition()
            }
        }

        settingsViewModel.load()
    }
}
