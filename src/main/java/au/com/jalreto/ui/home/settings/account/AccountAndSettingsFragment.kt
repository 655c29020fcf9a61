/*
 * Builds the account and settings screen. onViewCreated binds the layout to the view models,
 * points each row and button at a navigation action or a view-model call, and observes view-model
 * events to show dialogs, toggle a loading overlay, navigate or load the selfie. Three of the view
 * models are scoped to the activity and so are shared with other screens in it, while the profile
 * and photo models last only as long as this fragment. Selfie images go through one loader and
 * memory cache held in the companion object, and those need selfieAppContext to be set before
 * first use. Info dialogs raised here return the user to the home tab when confirmed.
 */
package au.com.jalreto.ui.home.settings.account

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import au.com.jalreto.R
import au.com.jalreto.databinding.FragmentAccountAndSettingsBinding
import au.com.jalreto.ui.home.HomeViewModel
import au.com.jalreto.ui.home.models.ActionBarState
import javax.inject.Inject
import unnamed.Analytics
import unnamed.AuthViewModel
import unnamed.BaseInjectedFragment
import unnamed.BaseNavActivity
import unnamed.DialogFactoryProvider
import unnamed.ErrorManager
import androidx.fragment.app.FragmentFactory
import unnamed.FragmentInjector
import unnamed.ImageLoaderBuilder
import unnamed.ImageTransformation
import com.squareup.picasso.MemoryPolicy
import unnamed.InfoDialog
import unnamed.MemoryCache
import unnamed.ProfilePhotoViewModel
import unnamed.ProfileViewModel
import unnamed.SettingsClickHandler
import unnamed.SettingsViewModel
import unnamed.DialogViewModel
import unnamed.createDialogFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import unnamed.ViewModelFactory
import unnamed.createDialog
import unnamed.observeEventNotHandled
import unnamed.setOnSafeClickListener

/**
 * Dependencies come through the constructor, so default no-argument recreation cannot build this
 * fragment. viewModelFactory backs every view-model delegate below.
 */
class AccountAndSettingsFragment @Inject constructor(
    private val viewModelFactory: ViewModelFactory,
    private val dialogFactoryProvider: DialogFactoryProvider,
    val analytics: Analytics,
    errorManager: ErrorManager,
    fragmentFactory: FragmentFactory?,
    androidInjector: FragmentInjector?,
) : BaseInjectedFragment<FragmentAccountAndSettingsBinding>(errorManager, fragmentFactory, androidInjector) {

    /**
     * These three are activity-scoped, so every fragment of the same activity gets the same
     * instances, and state such as tokenRequest outlives this screen.
     */
    private val homeViewModel: HomeViewModel by activityViewModels { viewModelFactory }
    private val authViewModel: AuthViewModel by activityViewModels { viewModelFactory }
    private val accountAndSettingsViewModel: SettingsViewModel by activityViewModels { viewModelFactory }
    /**
     * These two are scoped to this fragment and are recreated with it. settingsViewModel is the
     * ProfileViewModel that is bound as the binding's viewModel.
     */
    val settingsViewModel: ProfileViewModel by viewModels { viewModelFactory }
    private val selfieViewModel: ProfilePhotoViewModel by viewModels { viewModelFactory }

    /**
     * Built lazily because getString needs an attached context. It is pushed to the home view
     * model on each resume.
     */
    private val actionBarState: ActionBarState by lazy { ActionBarState(false, false, getString(R.string.menu_account_and_settings)) }
    private val lazyCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navController.navigateUp()
            }
        }
    }

    override val layoutId get() = R.layout.fragment_account_and_settings

    override val analyticScreenName: String
        get() = "Account & Settings"

    companion object {
        const val defaultValue = 0

        // The selfie screen loads through these too.
        lateinit var selfieAppContext: Context
        /**
         * Both are lazy, so the first access reads selfieAppContext and throws
         * UninitializedPropertyAccessException if it is unset. A context assigned later does not
         * reach a cache or loader that is already built.
         */
        val selfieMemoryCache by lazy { MemoryCache(selfieAppContext) }
        val selfieImageLoader by lazy {
            ImageLoaderBuilder(selfieAppContext)
                .memoryCache(selfieMemoryCache)
                .build()
        }

        /**
         * Shows the message in the fragment's child fragment manager. Confirming calls
         * navigateToHome, so the selfie errors, showErrorMessage and the account-deleted notice
         * all end on the home tab.
         */
        fun showInfoDialog(fragment: AccountAndSettingsFragment, message: String) {
            val onConfirm: () -> Unit = { fragment.navigateToHome() }
            val dialogFactory = fragment.dialogFactoryProvider.getFactory(InfoDialog::class)
            val dialog = createDialog(dialogFactory, fragment.requireActivity(), null, null) {
                it.message = message
                it.onConfirm = onConfirm
            }
            // Non-cancelable, so back or an outside tap cannot dismiss it without running
            // onConfirm.
            dialog.isCancelable = false
            dialog.show(fragment.childFragmentManager, null)
        }

        fun loadSelfieImage(fragment: AccountAndSettingsFragment, imageUri: Uri) {
            // Swaps the two visibilities that onViewCreated set: photoCount becomes gone and
            // maxPhotoCount visible.
            fragment.selfieViewModel.photoCount.postValue(View.GONE)
            fragment.selfieViewModel.maxPhotoCount.postValue(View.VISIBLE)

            val context = fragment.requireContext()
            // One loader and cache are shared by all calls; the cache is cleared on each call, so no
            // image held from an earlier load is reused.
            selfieAppContext = context.applicationContext
            val memoryCache = selfieMemoryCache
            val imageLoader = selfieImageLoader
            memoryCache.clear()
            val request = imageLoader.load(imageUri)
            request.transform(ImageTransformation())
            // NO_STORE keeps this result out of the memory cache as well, so every call decodes
            // from the uri again.
            request.memoryPolicy(MemoryPolicy.NO_STORE)
            // The target is a view in the fragment's binding, so this must run while the view
            // exists. The observers below call it from the view lifecycle.
            request.into(fragment.viewBinding.selfie.selfieImageView, null)
        }
    }

    /** The account view model, as the screen's handlers name it. */
    val viewModel: SettingsViewModel get() = accountAndSettingsViewModel

    /** The dialog factories, as the screen's handlers name them. */
    val dialogProvider: DialogFactoryProvider get() = dialogFactoryProvider

    /** The sign-in flows that change the profile. */
    val authFlow = AuthFlow()

    /**
     * Asks the user to confirm; its OK and Cancel buttons close it.
     */
    val confirmationDialog: DialogFragment
        get() = dialogFactoryProvider.getFactory(DialogViewModel::class).createDialogFragment(requireActivity())

    /**
     * Instance shortcut to the companion loader for callers that hold the fragment.
     */
    fun loadSelfieImage(imageUri: Uri) = loadSelfieImage(this, imageUri)

    /**
     * Shows the message in the info dialog; nothing is shown for a null message.
     */
    fun showErrorMessage(message: String?) {
        message?.let { showInfoDialog(this, it) }
    }

    /**
     * The B2C flows the account screen starts (edit profile, email, mobile number): each opens the
     * sign-in screen with its action; the id token the flow asked for waits in the account view
     * model until the screen clears it.
     */
    inner class AuthFlow {
        /**
         * The action reaches the msalAuthFragment destination as a bundle argument under the key
         * "action".
         */
        fun startFlow(action: String) {
            navController.navigate(R.id.msalAuthFragment, bundleOf("action" to action))
        }

        /**
         * Returns the activity-scoped token slot. It is null once a reset from onViewCreated or
         * clear() has been applied.
         */
        fun currentToken(): String? = accountAndSettingsViewModel.tokenRequest.value

        fun clear() {
            accountAndSettingsViewModel.tokenRequest.postValue(null)
        }
    }

    /**
     * tab_home is posted, and the activity syncs its menu only when it is a BaseNavActivity.
     */
    fun navigateToHome() {
        homeViewModel.selectedMenuItemId.postValue(R.id.tab_home)
        (activity as? BaseNavActivity)?.syncSelectedMenuItem()
    }

    /**
     * Runs on every resume because the home view model is shared across the activity, so the
     * drawer and the action bar are set again each time the screen returns.
     */
    override fun onResume() {
        super.onResume()
        homeViewModel.setDrawerEnabled(true)
        homeViewModel.setActionBarState(actionBarState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.viewModel = settingsViewModel
        viewBinding.isLoading = accountAndSettingsViewModel.isLoading
        viewBinding.isAuthenticating = authViewModel.isLoading
        viewBinding.selfieViewModel = selfieViewModel
        viewBinding.accountAndSettingsViewModel = accountAndSettingsViewModel
        // Resets the shared token slot each time the view is created, so a token from an earlier
        // visit is not read by AuthFlow. The photo visibilities start opposite to what
        // loadSelfieImage sets.
        accountAndSettingsViewModel.tokenRequest.postValue(null)
        selfieViewModel.photoCount.postValue(View.VISIBLE)
        selfieViewModel.maxPhotoCount.postValue(View.GONE)
        viewBinding.paymentMethodButton.setOnSafeClickListener {
            // With pending requests the view model posts them first. Only otherwise does the
            // button open the add-payment flow.
            if (accountAndSettingsViewModel.hasPendingRequests()) {
                accountAndSettingsViewModel.postPendingRequests()
            } else {
                accountAndSettingsViewModel.openAddPAymentMethod()
            }
        }
        viewBinding.linkCorporateAccButton.setOnSafeClickListener {
            navController.navigate(R.id.action_account_and_settings_to_corporate_link)
        }
        viewBinding.logOutButton.setOnSafeClickListener {
            requireActivity().run {
                // Launched in the activity's lifecycle scope, not the view's, so logout continues
                // if this view is destroyed mid-call. launchWhenStarted suspends it while the
                // activity is stopped.
                lifecycleScope.launchWhenStarted {
                    authViewModel.logoutSuspending(this@run)
                }
            }
        }
        // getLiveData starts at false, and the observer ignores the value. The profile is
        // therefore fetched once when the view is created and again each time DATA_PROFILE_UPDATED
        // is set on this entry's saved state.
        navController.currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("DATA_PROFILE_UPDATED", false)
            ?.observe(viewLifecycleOwner, Observer {
                settingsViewModel.retrieveProfile()
            })
        // Only true shows the overlay. Both false and null hide it.
        authViewModel.isLoading.observe(viewLifecycleOwner, observeEventNotHandled { state ->
            when (state) {
                true -> {
                    (activity as? BaseNavActivity?)?.showDialogLoading()
                }
                false, null -> {
                    (activity as? BaseNavActivity?)?.hideDialogLoading()
                }
            }
        })
        // The overlay is hidden first so the account-deleted notice is not covered. Confirming the
        // notice goes home.
        accountAndSettingsViewModel.accountDeletedUnusedEvents.observe(viewLifecycleOwner, observeEventNotHandled {
            (activity as? BaseNavActivity?)?.hideDialogLoading()
            showInfoDialog(this, getString(R.string.account_deleted_unused_dialog_message))
        })
        viewBinding.deleteAccountContainer.setOnSafeClickListener {
            navController.navigate(R.id.action_account_and_settings_to_delete_account)
        }
        viewBinding.nameInc.profileDataLayout.setOnSafeClickListener {
            navController.navigate(R.id.action_account_and_settings_to_update_first_last_name)
        }
        viewBinding.dobInc.profileDataLayout.setOnSafeClickListener {
            navController.navigate(R.id.action_account_and_settings_to_update_date_of_birth)
        }
        viewBinding.settingsMobilePhoneInc.settingsMobilePhoneContainer.setOnSafeClickListener {
            navController.navigate(R.id.action_account_and_settings_to_update_mobile_number)
        }
        viewBinding.emailInc.profileDataLayout.setOnSafeClickListener {
            navController.navigate(R.id.action_account_and_settings_to_update_email)
        }
        // Both uri streams feed the same loader, and a null uri is skipped.
        selfieViewModel.photoUriLiveData.observe(viewLifecycleOwner, observeEventNotHandled { uri ->
            uri?.let {
                loadSelfieImage(this, it)
            }
        })
        selfieViewModel.photoUri.observe(viewLifecycleOwner, observeEventNotHandled { uri ->
            uri?.let {
                loadSelfieImage(this, it)
            }
        })
        selfieViewModel.openSelfieEvent.observe(viewLifecycleOwner, SettingsClickHandler(this, 2))
        selfieViewModel.errors.observe(viewLifecycleOwner, observeEventNotHandled {
            showInfoDialog(this, it)
        })
        // Unlike the log-out button, sign-out from the view model passes true to logoutSuspending.
        // It also runs in the activity's scope.
        accountAndSettingsViewModel.signOutEvents.observe(viewLifecycleOwner, observeEventNotHandled {
            requireActivity().lifecycleScope.launchWhenStarted {
                authViewModel.logoutSuspending(requireActivity(), true)
            }
        })
        // Navigation the account view model asks for (the payment methods, ...).
        accountAndSettingsViewModel.navigationEvents.observe(viewLifecycleOwner, SettingsClickHandler(this, 11))
        accountAndSettingsViewModel.pendingRequestsLiveData.observe(viewLifecycleOwner, observeEventNotHandled {
            navController.navigate(R.id.action_account_and_settings_to_pending_request_tasks)
        })
        // Listens on the grandparent's child fragment manager, so requireParentFragment throws
        // IllegalStateException unless this fragment is nested two levels deep. Any such result
        // calls onNoPermissionGranted.
        requireParentFragment().requireParentFragment().childFragmentManager.setFragmentResultListener(
            RESULT_EXTERNAL_MEDIA_IMAGE, viewLifecycleOwner
        ) { _, _ ->
            selfieViewModel.onNoPermissionGranted()
        }
        // Any RESULT_OK result set for this fragment opens the camera, and the result bundle is
        // ignored.
        setFragmentResultListener(RESULT_OK) { _, _ ->
            selfieViewModel.openCamera()
        }
        // Called after every observer is registered, so the photo observers are in place for what
        // these calls produce.
        selfieViewModel.loadPhoto()
        selfieViewModel.uploadPhoto()
    }
}
