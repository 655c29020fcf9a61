/*
 * Shows the corporate link screen. It binds the activity-scoped settings view model that is shared
 * with the account screen. Its buttons go to the link-entry and special destinations or open the
 * linked-accounts terms in a browser. When the view is created, it checks a one-shot
 * account-deleted flag; if the flag is true, it posts false and shows a confirmation dialog that
 * greets the user by first name and goes back when used. The action bar state is applied again on
 * each resume.
 */
package au.com.jalreto.ui.home.settings.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentCorporateLinkBinding
import au.com.jalreto.ui.home.HomeViewModel
import au.com.jalreto.ui.home.models.ActionBarState
import javax.inject.Inject
import unnamed.Analytics
import unnamed.BaseInjectedFragment
import unnamed.BrowserUtils
import unnamed.CustomDialogFragment
import unnamed.ErrorManager
import androidx.fragment.app.FragmentFactory
import unnamed.FragmentInjector
import unnamed.SettingsViewModel
import unnamed.ViewModelFactory
import unnamed.setOnSafeClickListener

class CorporateLinkFragment @Inject constructor(
    val viewModelFactory: ViewModelFactory,
    analytics: Analytics,
    errorManager: ErrorManager,
    fragmentFactory: FragmentFactory?,
    androidInjector: FragmentInjector?,
) : BaseInjectedFragment<FragmentCorporateLinkBinding>(errorManager, fragmentFactory, androidInjector) {

    override val analyticScreenName: String
        get() = "Corporate Link"

    private val homeViewModel: HomeViewModel by activityViewModels { viewModelFactory }
    /**
     * Activity-scoped, so this is the instance the account screen holds, including its user and
     * accountDeletedEvents.
     */
    val accountAndSettingsViewModel: SettingsViewModel by activityViewModels { viewModelFactory }

    private val actionBarState: ActionBarState by lazy { ActionBarState(false, true, getString(R.string.menu_account_and_settings)) }
    private val lazyCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navController.navigateUp()
            }
        }
    }

    /**
     * Lazy, so the first name is read when the dialog is first shown rather than when the fragment
     * is built. A null user or first name gives an empty string.
     */
    private val linkConfirmDialog: CustomDialogFragment by lazy {
        // Create dialog with first name
        CustomDialogFragment(null, getString(R.string.corporate_link_confirm, accountAndSettingsViewModel.user?.firstName.orEmpty()), {
            requireActivity().onBackPressed()
        })
    }

    override val layoutId get() = R.layout.fragment_corporate_link

    /**
     * The binding exists only after super.onCreateView inflates it, so the view model is set after
     * that call and before the view is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val createdView = super.onCreateView(inflater, container, savedInstanceState)
        viewBinding.accountAndSettingsViewModel = accountAndSettingsViewModel
        return createdView
    }

    override fun onResume() {
        super.onResume()
        homeViewModel.setActionBarState(actionBarState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.linkCorporateBtn.setOnSafeClickListener {
            navController.navigate(R.id.action_linked_corporate_to_link_corporate_edit_text)
        }
        viewBinding.discountUseBtn.setOnSafeClickListener {
            navController.navigate(R.id.action_linked_corporate_to_special)
        }
        viewBinding.linkedCorporateTerms.setOnSafeClickListener {
            BrowserUtils.openBrowserLinks(it, link = accountAndSettingsViewModel.termsConditionLinkedSeven7accounts)
        }
        // Reads the current value once instead of observing it. The dialog shows only if the flag
        // is already true when the view is created, and null or false shows nothing.
        accountAndSettingsViewModel.accountDeletedEvents.value?.let {
            if (it) {
                // Show dialog
                accountAndSettingsViewModel.accountDeletedEvents.postValue(false)
                // False has been posted before this, so a later view of this screen reads false
                // and does not show the dialog a second time.
                linkConfirmDialog.show(childFragmentManager, null)
            }
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
