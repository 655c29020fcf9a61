/*
 * Runs the selfie screen for two flows, chosen by the navigation argument origin: MCO registration
 * and settings. Button clicks go to SelfieViewModel, which answers through LiveData events that
 * this fragment turns into camera or gallery requests, navigation, loading state and error
 * handling. Photo URIs pass between an activity-scoped SelfieCaptureViewModel and a
 * fragment-scoped ProfilePhotoViewModel, and each one shown goes through showPhoto, which loads it
 * with an image loader held in static fields of AccountAndSettingsFragment. onViewCreated sets the
 * origin-dependent flags first, then tracks analytics, then shows an existing or stored photo.
 */
package au.com.jalreto.ui.home.mco.registration

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import au.com.jalreto.R
import au.com.jalreto.databinding.SelfieFragmentBinding
import au.com.jalreto.domain.models.payment.SelfieOrigin
import au.com.jalreto.ui.home.HomeViewModel
import au.com.jalreto.ui.home.models.ActionBarState
import com.squareup.picasso.MemoryPolicy
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.AppInjector
import unnamed.AuthViewModel
import unnamed.BaseInjectedFragment
import unnamed.ErrorManager
import androidx.fragment.app.FragmentFactory
import unnamed.ImageLoaderBuilder
import unnamed.ImageTransformation
import unnamed.BaseNavActivity
import unnamed.MemoryCache
import au.com.jalreto.ui.home.settings.account.AccountAndSettingsFragment
import unnamed.ObserverWrapper
import unnamed.PayProvider
import unnamed.ProfilePhotoViewModel
import unnamed.ProfileProgressViewModel
import unnamed.RegistrationSelfieCategory
import unnamed.RegistrationSelfieScreen
import unnamed.RegistrationViewModel
import unnamed.SelfieCaptureViewModel
import unnamed.SelfieFragmentArgs
import unnamed.SelfieScreenEvent
import unnamed.SelfieState
import unnamed.SelfieViewModel
import unnamed.SettingsSelfieCategory
import unnamed.SettingsSelfieScreen
import unnamed.ViewModelFactory
import unnamed.addBackPressHandler
import unnamed.loadConsentUrls
import unnamed.setClickableSubtextFromResource
import unnamed.setOnClick

/**
 * Every dependency arrives through the constructor, so the fragment must be built by a
 * FragmentFactory that can supply these arguments, not by the default no-argument constructor.
 */
class SelfieFragment @Inject constructor(
    private val viewModelFactory: ViewModelFactory,
    private val payProvider: PayProvider,
    errorManager: ErrorManager,
    fragmentFactory: FragmentFactory,
    androidInjector: AppInjector
) :
    BaseInjectedFragment<SelfieFragmentBinding>(errorManager, fragmentFactory, androidInjector) {
    override val analyticScreenName = "Selfie"
    override val layoutId = R.layout.selfie_fragment

    private val registrationViewModel: RegistrationViewModel by activityViewModels { viewModelFactory }
    /**
     * photoViewModel and imageViewModel ask for the same class with the same activity owner, so
     * both name one shared instance that outlives this fragment's view.
     */
    val photoViewModel: SelfieCaptureViewModel by activityViewModels { viewModelFactory }
    private val viewModel: SelfieViewModel by viewModels { viewModelFactory }
    private val consentViewModel: ProfileProgressViewModel by viewModels { viewModelFactory }
    private val selfieViewModel: ProfilePhotoViewModel by viewModels { viewModelFactory }
    private val imageViewModel: SelfieCaptureViewModel by activityViewModels { viewModelFactory }
    private val homeViewModel: HomeViewModel by activityViewModels { viewModelFactory }
    val args by navArgs<SelfieFragmentArgs>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Back presses go through navigateBack so that the registration view model's back flag is
        // updated before popping.
        addBackPressHandler({ navigateBack() }, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.viewModel = viewModel
        viewBinding.selfieViewModel = selfieViewModel

        viewBinding.retakePhoto.setClickableSubtextFromResource(
            R.string.arg_fstring_selfie_guidelines,
            R.color.colorAccent,
            true
        ) {
            viewModel.onRetakeClicked()
        }
        viewBinding.deletePhoto.setOnClick {
            selfieViewModel.deletePhoto()
        }
        viewBinding.iAgreeBtn.setOnClick {
            viewModel.onAgree()
        }
        viewBinding.confirmButton.setOnClick {
            viewModel.onConfirm()
        }
        // The same LiveData is also observed at imageViewModel.uri, so every new URI is both shown
        // here and handed to selfieViewModel.setSelfie.
        photoViewModel.uri.observe(viewLifecycleOwner, ObserverWrapper {
            showPhoto(it)
        })
        selfieViewModel.state.observe(viewLifecycleOwner, ObserverWrapper {
            viewModel.onSelfieStateChanged(it)
        })
        // Open camera
        viewModel.cameraLiveData.observe(viewLifecycleOwner, ObserverWrapper {
            photoViewModel.takePhoto()
        })
        viewModel.successLiveData.observe(viewLifecycleOwner, ObserverWrapper {
            viewModel.onSuccess()
        })
        viewModel.errorLiveData.observe(viewLifecycleOwner, ObserverWrapper {
            viewModel.onError(it)
        })
        // Only Int payloads are treated as destination ids; any other payload is ignored.
        viewModel.navigationLiveData.observe(viewLifecycleOwner, ObserverWrapper {
            (it as? Int)?.let { navController.navigate(it) }
        })
        viewModel.galleryLiveData.observe(viewLifecycleOwner, ObserverWrapper {
            photoViewModel.pickFromGallery()
        })
        selfieViewModel.photoUriLiveData.observe(viewLifecycleOwner, ObserverWrapper {
            showPhoto(it)
        })
        viewModel.cancelLiveData.observe(viewLifecycleOwner, ObserverWrapper {
            navigateBack()
        })
        viewModel.closeLiveData.observe(viewLifecycleOwner, ObserverWrapper {
            resetAndNavigate()
        })
        viewModel.isLoading.observe(viewLifecycleOwner, ObserverWrapper { isLoading ->
            homeViewModel.setLoading(isLoading)
        })
        // A stored photo URI is pushed into the shared capture view model, whose uri observers
        // then show it and set it as the selfie.
        selfieViewModel.photoUri.observe(viewLifecycleOwner, ObserverWrapper {
            imageViewModel.setImage(requireContext(), it)
        })
        // Any emitted progress state hides the loading dialog, but only when the host activity is
        // a BaseNavActivity.
        consentViewModel.progressState.observe(viewLifecycleOwner, ObserverWrapper {
            // A progress state means the registration state is known, so the activity's loading
            // dialog goes away.
            (activity as? BaseNavActivity)?.hideDialogLoading()
        })
        imageViewModel.uri.observe(viewLifecycleOwner, ObserverWrapper {
            selfieViewModel.setSelfie(it)
        })

        // Set data from navigation
        val origin = args.origin
        // The origin must be stored before the subtitle and flags are set, because later handlers
        // in the view model read selfieOrigin.
        viewModel.selfieOrigin = origin
        // Only MCO_REGISTRATION and SETTINGS are handled; any other origin throws
        // IllegalStateException from error(), which stops view creation before analytics or photo
        // loading run.
        viewModel.subtitleText.value = when (origin) {
            SelfieOrigin.MCO_REGISTRATION -> {
                viewModel.isRegistrationFlow.value = true
                viewModel.isSettingsFlow.value = false
                viewModel.isBannerVisible.value = true
                viewModel.hintVisibility.value = true
                viewModel.resourceProvider.registrationSubtitle
            }

            SelfieOrigin.SETTINGS -> {
                viewModel.isRegistrationFlow.value = false
                viewModel.isSettingsFlow.value = true
                viewModel.isBannerVisible.value = false
                viewModel.hintVisibility.value = false
                viewModel.resourceProvider.settingsSubtitle
            }

            else -> error("The selfie screen has no subtitle for $origin")
        }
        // Check if selfie already exists
        val selfieExists = viewModel.existingSelfie.value != null

        // Report screen event to analytic
        when (origin) {
            // Only the two origins that survived the check above can reach here, so every created
            // screen sends exactly one screen event.
            SelfieOrigin.MCO_REGISTRATION -> {
                viewModel.analytics.track(
                    SelfieScreenEvent(RegistrationSelfieScreen, RegistrationSelfieCategory, selfieExists)
                )
            }

            SelfieOrigin.SETTINGS -> {
                viewModel.analytics.track(
                    SelfieScreenEvent(SettingsSelfieScreen, SettingsSelfieCategory, selfieExists)
                )
            }
        }
        // Launched in the view model's scope rather than the view's, so loading consent URLs
        // carries on across view recreation and stops only when the view model is cleared.
        viewModel.viewModelScope.launch {
            viewModel.loadConsentUrls()
        }
        // Update selfie screen
        if (imageViewModel.uri.value == null) {
            selfieViewModel.loadPhoto()
        } else {
            showPhoto(imageViewModel.uri.value!!)

            // A held URI counts as a changed selfie only when the view model says the photo should
            // be uploaded.
            if (viewModel.shouldUploadPhoto) {
                viewModel.hasChangedSelfie.value = true
            }
        }
        consentViewModel.updateProgress()
        // Only the settings flow shows its own action bar title and hides the keyboard; the
        // registration flow leaves the action bar as it is.
        if (args.origin == SelfieOrigin.SETTINGS) {
            homeViewModel.setActionBarState(
                ActionBarState(
                    true,
                    true,
                    getString(R.string.sel_settings_page_title)
                )
            )
            homeViewModel.notifyKeyboard(false)
        }
        // A membership error is answered by continuing without a selfie through the MCO API call.
        viewModel.showMembershipErrorLiveData.observe(viewLifecycleOwner, ObserverWrapper {
            viewModel.apiCallOnSuccessContinueWithoutSelfieMCO()
        })
    }

    /**
     * Leaving from the registration flow sets isBackFromSelfie to true; leaving from any other
     * origin clears it if set, so the flag only survives a back step out of registration.
     */
    private fun navigateBack() {
        if (args.origin == SelfieOrigin.MCO_REGISTRATION) {
            registrationViewModel.isBackFromSelfie = true
        } else if (registrationViewModel.isBackFromSelfie) {
            registrationViewModel.isBackFromSelfie = false
        }
        navController.navigateUp()
    }

    /**
     * Returns the shared visibility fields to the placeholder layout and the state to EMPTY before
     * popping, so the next time the screen opens it does not start in the photo layout.
     */
    private fun resetAndNavigate() {
        with(viewModel) {
            photoVisibility.value = View.GONE
            buttonsVisibility.value = View.VISIBLE
            errorVisibility.value = false
            placeholderVisibility.value = View.VISIBLE
        }
        selfieViewModel.setState(SelfieState.EMPTY)
        findNavController().navigateUp()
    }

    /**
     * Switches the layout to the photo view (photo and buttons visible, placeholder hidden, error
     * cleared) before starting the image load.
     */
    private fun showPhoto(uri: Uri) {
        with(viewModel) {
            photoVisibility.value = View.VISIBLE
            placeholderVisibility.value = View.GONE
            errorVisibility.value = false
            buttonsVisibility.value = View.VISIBLE
        }
        loadImage(uri)
    }


    /**
     * Marks the state as PHOTO_SHOWING, then loads the URI into the selfie view using the shared
     * loader. The memory cache is cleared first and the result is loaded with NO_STORE, so every
     * call decodes the image from the URI again instead of reusing a cached bitmap. The
     * application context is stored rather than the fragment's, so the static field is not tied to
     * this activity. The null target callback means load success or failure is not reported back.
     */
    private fun loadImage(uri: Uri) {
        // Update state
        selfieViewModel.setState(SelfieState.PHOTO_SHOWING)
        AccountAndSettingsFragment.selfieAppContext = requireContext().applicationContext
        // The account screen's loader and memory cache serve every load.
        val memoryCache = AccountAndSettingsFragment.selfieMemoryCache
        AccountAndSettingsFragment.selfieImageLoader.run {
            memoryCache.clear()
            load(uri).run {
                transform(ImageTransformation())
                memoryPolicy(MemoryPolicy.NO_STORE)
                into(
                    viewBinding.selfie.selfieImageView,
                    null
                )
            }
        }
    }
}
