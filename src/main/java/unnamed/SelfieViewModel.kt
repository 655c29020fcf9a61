package unnamed

import androidx.lifecycle.ViewModel

import android.net.Uri
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import au.com.jalreto.R
import kotlinx.coroutines.launch
import au.com.jalreto.domain.models.payment.SelfieOrigin

/**
 * Selfie image view model.
 *
 * @param uploadPhotoUseCase Use case used to upload selfie to backend.
 * @param photoRepo Selfie photo persistence.
 * @param resourceProvider Provider for resources.
 * @param deleteSelfieAPIUseCase Use to delete selfie photo.
 * @param remoteConfigLoadUseCase Remote config loading.
 * @param analytics Analytics tracker.
 */
class SelfieViewModel(
    val uploadPhotoUseCase: UploadSelfieUseCase,
    val photoRepo: SelfiePhotoStore,
    val resourceProvider: SelfieResourceProvider,
    private val deleteSelfieAPIUseCase: McoEnrolmentUseCase,
    val remoteConfigLoadUseCase: SvConfigTimeoutHandler,
    val analytics: Analytics
) : ViewModel() {

    /**
     * Whether the screen's loading overlay shows; the layout binds it as a Boolean.
     */
    @JvmField
    val loadingVisibility = LoadingVisibilityObservable(false)


    val uploadingLiveData = SingleLiveEvent<Unit>()
    val errorLiveData = SingleLiveEvent<Unit>()
    val successLiveData = SingleLiveEvent<Unit?>()
    val navigationLiveData = SingleLiveEvent<Any>()
    val cameraLiveData = SingleLiveEvent<Any>()
    val galleryLiveData = SingleLiveEvent<Any>()
    val retakeLiveData = SingleLiveEvent<Any>()
    val finishLiveData = SingleLiveEvent<Any>()
    val closeLiveData = SingleLiveEvent<Any>()
    val cancelLiveData = SingleLiveEvent<Any>()
    val showMembershipErrorLiveData = SingleLiveEvent<Any>()
    /**
     * The initial UI state is not loading, interaction disabled, progress visible, and the upload,
     * retake and banner views gone.
     */
    val isLoading = LoadingVisibilityObservable(false)
    val selfieUrl = LoadingVisibilityObservable<String>()
    /**
     * These three hold View visibility constants, while errorVisibility, successVisibility and
     * hintVisibility hold Booleans.
     */
    val uploadButtonVisibility = LoadingVisibilityObservable(View.GONE)
    val retakeButtonVisibility = LoadingVisibilityObservable(View.GONE)
    @JvmField
    val progressVisibility = LoadingVisibilityObservable(View.VISIBLE)
    val isEnabled = LoadingVisibilityObservable(false)
    val errorVisibility = LoadingVisibilityObservable<Boolean>()
    val successVisibility = LoadingVisibilityObservable<Boolean>()
    val hintVisibility = LoadingVisibilityObservable<Boolean>()
    val bannerVisibility = LoadingVisibilityObservable(View.GONE)
    val actionLiveData = SingleLiveEvent<Any>()
    val bannerText = LoadingVisibilityObservable<String>()

    // Set by the screen from the flow it was opened from.
    val subtitleText = LoadingVisibilityObservable<String>()
    val isRegistrationFlow = LoadingVisibilityObservable<Boolean>()
    val isSettingsFlow = LoadingVisibilityObservable<Boolean>()
    val isBannerVisible = LoadingVisibilityObservable<Boolean>()

    /**
     * View visibility constants of the photo, the placeholder shown without one, and the buttons.
     */
    val photoVisibility = LoadingVisibilityObservable(View.GONE)
    val placeholderVisibility = LoadingVisibilityObservable(View.VISIBLE)
    val buttonsVisibility = LoadingVisibilityObservable(View.VISIBLE)

    // The selfie stored when the screen opened, or null.
    val existingSelfie = MutableLiveData<Uri?>(photoRepo.selfieUri())

    /**
     * What the selfie screen's layout binds: visibilities (View constants or Booleans), the title,
     * the consent checkbox, and the take-photo and close buttons.
     */
    @JvmField
    val fitsSystemWindows = LoadingVisibilityObservable(true)
    @JvmField
    val titleAndSubtitleVisibility = LoadingVisibilityObservable(true)
    @JvmField
    val title = LoadingVisibilityObservable<String>()
    @JvmField
    val consentCheckBoxVisibility = LoadingVisibilityObservable(View.VISIBLE)
    @JvmField
    val consentCheckBoxCheckStatus = LoadingVisibilityObservable(false)
    @JvmField
    val photoLegalTitleVisibility = LoadingVisibilityObservable(true)
    @JvmField
    val takePhotoBtnVisibility = LoadingVisibilityObservable(View.VISIBLE)
    @JvmField
    val confirmAndRetakeButtonsVisibility = LoadingVisibilityObservable(View.GONE)
    @JvmField
    val deleteRetakeButtonVisibility = LoadingVisibilityObservable(View.GONE)
    @JvmField
    val takePhotoClickEvent = SingleLiveEvent<Unit>()
    @JvmField
    val closeClickEvent = SingleLiveEvent<Unit>()

    // The take-photo button opens the camera; the close button leaves the screen.
    private val takePhotoForwarder = Observer<Unit> { cameraLiveData.setValue(Unit) }
    private val closeForwarder = Observer<Unit> { cancelLiveData.setValue(Unit) }

    init {
        takePhotoClickEvent.observeForever(takePhotoForwarder)
        closeClickEvent.observeForever(closeForwarder)
    }

    override fun onCleared() {
        takePhotoClickEvent.removeObserver(takePhotoForwarder)
        closeClickEvent.removeObserver(closeForwarder)
    }

    // The consent links the screen shows: the selfie consent URL, then the global terms URL.
    val consentUrls = MutableLiveData<List<String>>()

    // Set once the user has a new photo for this screen.
    val hasChangedSelfie = MutableLiveData(false)

    /**
     * A photo taken but not uploaded yet waits in the temporary file.
     */
    val shouldUploadPhoto: Boolean
        get() = photoRepo.fileFor("selfie_tmp").exists()

    // Origin of the selfie flow
    lateinit var selfieOrigin: SelfieOrigin

    /**
     * Starts false for a first attempt.
     */
    var isRetry: Boolean = false

    /**
     * Track selfie origin.
     *
     * @param origin Selfie origin product flow.
     */
    fun trackSelfieOrigin(origin: SelfieOrigin) {
        // Only the ENROL_SV and MCO origins send an analytics event; every other origin sends
        // nothing.
        when (origin) {
            SelfieOrigin.ENROL_SV -> analytics.trackEvent(AnalyticsEvent(SvEnrolmentCategory, SvEnrolmentSelfieAction))
            SelfieOrigin.MCO -> analytics.trackEvent(AnalyticsEvent(McoCategory, McoSelfieAction))
            else -> {}
        }
    }

    /**
     * Retaking and agreeing to the terms both open the camera.
     */
    fun onRetakeClicked() = cameraLiveData.setValue(Unit)

    fun onAgree() = cameraLiveData.setValue(Unit)

    /**
     * Uploads the photo taken; the result arrives on successLiveData or closeLiveData.
     */
    fun onConfirm() {
        viewModelScope.launch { loadSelfie(this@SelfieViewModel) }
    }

    /**
     * The photo's state decides what is shown: the photo, the error, or the placeholder.
     */
    fun onSelfieStateChanged(state: SelfieState) {
        when (state) {
            SelfieState.PHOTO_SHOWING -> {
                photoVisibility.value = View.VISIBLE
                placeholderVisibility.value = View.GONE
                errorVisibility.value = false
                takePhotoBtnVisibility.value = View.GONE
                photoLegalTitleVisibility.value = false
                // A new photo is confirmed or retaken; a stored one is deleted or retaken.
                val isNewPhoto = shouldUploadPhoto
                confirmAndRetakeButtonsVisibility.value = if (isNewPhoto) View.VISIBLE else View.GONE
                deleteRetakeButtonVisibility.value = if (isNewPhoto) View.GONE else View.VISIBLE
            }
            SelfieState.ERROR -> {
                photoVisibility.value = View.GONE
                placeholderVisibility.value = View.VISIBLE
                errorVisibility.value = true
            }
            else -> {
                photoVisibility.value = View.GONE
                placeholderVisibility.value = View.VISIBLE
                errorVisibility.value = false
                takePhotoBtnVisibility.value = View.VISIBLE
                photoLegalTitleVisibility.value = true
                confirmAndRetakeButtonsVisibility.value = View.GONE
                deleteRetakeButtonVisibility.value = View.GONE
            }
        }
    }

    /**
     * After an upload the registration goes on to the payment methods; the settings close the
     * screen.
     */
    fun onSuccess() {
        isLoading.value = false
        hasChangedSelfie.value = false
        if (selfieOrigin == SelfieOrigin.MCO_REGISTRATION) {
            navigationLiveData.setValue(R.id.actionGoToMcoRegistrationPaymentMethodsAction)
        } else {
            closeLiveData.setValue(Unit)
        }
    }

    fun onError(error: Unit?) {
        isLoading.value = false
        errorVisibility.value = true
    }

    /**
     * Enrols in Pay & Go without a selfie: the enrolment drops any stored selfie.
     */
    fun apiCallOnSuccessContinueWithoutSelfieMCO() {
        viewModelScope.launch {
            isLoading.value = true
            try {
                deleteSelfieAPIUseCase.runEnrolment()
                successLiveData.setValue(Unit)
            } catch (e: Exception) {
                errorLiveData.setValue(Unit)
            } finally {
                isLoading.value = false
            }
        }
    }
}
