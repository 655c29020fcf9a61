/*
 * Shows the user's SMS and email consent as two pairs of yes/no checkboxes and sends changes to
 * the profile view model. When the view is created, the stored profile is loaded and the view
 * model derives an enabled state for each channel. Each state emission redraws its pair of boxes
 * and wires a listener only on the opposite box. Each emission of eventLiveData reloads the
 * profile, derives both states again and rebinds the preferences. The activity-scoped
 * HomeViewModel is given the action bar setup on every resume.
 */
package au.com.jalreto.ui.home.settings.account.smsandemail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentSmsAndEmailBinding
import au.com.jalreto.ui.home.HomeViewModel
import au.com.jalreto.ui.home.models.ActionBarState
import au.com.jalreto.ui.home.models.LeftActionBarButtonType
import au.com.jalreto.ui.home.models.RightActionBarButtonType
import unnamed.AndroidInjector2
import unnamed.BaseInjectedFragment
import unnamed.ErrorManager
import androidx.fragment.app.FragmentFactory
import unnamed.ProfileUpdateViewModel
import unnamed.ViewModelFactory2

/**
 * All dependencies come through the constructor, so the fragment must be created by a
 * FragmentFactory that supplies them.
 */
class SmsAndEmailFragment(
    val viewModelFactory: ViewModelFactory2,
    private val errorManager: ErrorManager,
    fragmentFactory: FragmentFactory,
    androidInjector: AndroidInjector2
) : BaseInjectedFragment<FragmentSmsAndEmailBinding>(errorManager, fragmentFactory, androidInjector) {

    override val analyticScreenName: String
        get() = "SMS & Email"

    override val layoutId: Int
        get() = R.layout.fragment_sms_and_email

    // Shared with the hosting activity, which owns the action bar.
    private val homeViewModel by activityViewModels<HomeViewModel> { viewModelFactory }
    val viewModel by viewModels<ProfileUpdateViewModel> { viewModelFactory }

    /**
     * Ends in Unit so the lambda is typed (Boolean) -> Unit. The argument is the consent value
     * being asked for, not the checkbox's checked flag.
     */
    private val smsAction = { enabled: Boolean ->
        viewModel.selectSmsProfileDetails(enabled)
        Unit
    }
    private val emailAction = { enabled: Boolean ->
        viewModel.selectEmailProfileDetails(enabled)
        Unit
    }
    /**
     * Lazy because getString needs the fragment to be attached to a context. It is built once and
     * reused on each resume.
     */
    private val actionBarState by lazy {
        ActionBarState(
            title = getString(R.string.sms_and_email_title_text),
            leftActionBarButtonType = LeftActionBarButtonType.ArrowBackAction,
            rightActionBarButtonType = RightActionBarButtonType.Nothing

        )
    }

    /**
     * Applied on every resume so the shared action bar shows this screen's title and back arrow
     * whenever it returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        homeViewModel.setActionBarVisible(true)
        homeViewModel.updateActionBarState(actionBarState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.viewModel = viewModel

        // The stored consents are shown first; the event (both channels off) shows them again.
        viewModel.userProfileRepo.loadUserProfile()?.let { userProfile ->
            viewModel.fetchSmsPreferenceState(userProfile)
            viewModel.fetchEmailPreferenceState(userProfile)
        }

        viewModel.eventLiveData.observe(viewLifecycleOwner) { user ->
            val userProfile = viewModel.userProfileRepo.loadUserProfile()!!
            viewModel.fetchSmsPreferenceState(userProfile)
            viewModel.fetchEmailPreferenceState(userProfile)
            val userPref = userProfile.userPreferences
            // When the preferences are null, listModel keeps whatever was bound before.
            if (userPref != null) {
                viewBinding.listModel = userPref
            }
            // Applies the binding changes now rather than on the next frame.
            viewBinding.executePendingBindings()

        }

        viewModel.smsEnabledState.asLiveData().observe(viewLifecycleOwner) { smsEnabled ->
            with(viewBinding) {
                when (smsEnabled) {
                    true -> {
                        // Listeners are removed before isChecked is set, so these programmatic
                        // changes don't call smsAction and send the value back to the view model.
                        cbSmsYes.setOnCheckedChangeListener(null)
                        cbSmsNo.setOnCheckedChangeListener(null)
                        cbSmsYes.isChecked = true
                        cbSmsNo.isChecked = false
                        // The box for the current state is disabled and only the other box gets a
                        // listener. For example, true checks and locks Yes, and tapping No calls
                        // smsAction(false).
                        cbSmsYes.isEnabled = false
                        cbSmsNo.isEnabled = true
                        cbSmsNo.setOnCheckedChangeListener { _, _ -> smsAction(false) }
                    }

                    false -> {
                        cbSmsYes.setOnCheckedChangeListener(null)
                        cbSmsNo.setOnCheckedChangeListener(null)
                        cbSmsNo.isChecked = true
                        cbSmsYes.isChecked = false
                        cbSmsYes.isEnabled = true
                        cbSmsNo.isEnabled = false
                        cbSmsYes.setOnCheckedChangeListener { _, _ -> smsAction(true) }
                    }
                }
            }
        }

        // Same pattern as SMS, but both listeners are cleared once, before the branch. For
        // example, false checks and locks No, and tapping Yes calls emailAction(true).
        viewModel.emailEnabledState.asLiveData().observe(viewLifecycleOwner) { emailEnabled ->
            viewBinding.cbEmailYes.setOnCheckedChangeListener(null)
            viewBinding.cbEmailNo.setOnCheckedChangeListener(null)
            when (emailEnabled) {
                true -> {
                    viewBinding.cbEmailYes.isChecked = true
                    viewBinding.cbEmailNo.isChecked = false
                    viewBinding.cbEmailYes.isEnabled = false
                    viewBinding.cbEmailNo.isEnabled = true
                    viewBinding.cbEmailNo.setOnCheckedChangeListener { _, _ -> emailAction(false) }
                }
                false -> {
                    viewBinding.cbEmailNo.isChecked = true
                    viewBinding.cbEmailYes.isChecked = false
                    viewBinding.cbEmailYes.isEnabled = true
                    viewBinding.cbEmailNo.isEnabled = false
                    viewBinding.cbEmailYes.setOnCheckedChangeListener { _, _ -> emailAction(true) }
                }
            }
        }
    }

}
