package unnamed

import android.view.View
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
    private val uploadPhotoUseCase: UploadSelfieUseCase,
    private val photoRepo: SelfiePhotoStore,
    private val resourceProvider: ResourceProvider,
    private val deleteSelfieAPIUseCase: McoEnrolmentUseCase,
    private val remoteConfigLoadUseCase: SvConfigTimeoutHandler,
    private val analytics: Analytics
) : BaseViewModel2() {

    val uploadingLiveData = SingleLiveEvent<Unit>()
    val errorLiveData = SingleLiveEvent<Unit>()
    val successLiveData = SingleLiveEvent<Unit?>()
    val navigationLiveData = SingleLiveEvent<Any>()
    val cameraLiveData = SingleLiveEvent<Any>()
    val galleryLiveData = SingleLiveEvent<Any>()
    val retakeLiveData = SingleLiveEvent<Any>()
    val finishLiveData = SingleLiveEvent<Any>()
    val closeLiveData = SingleLiveEvent<Any>()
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
    val progressVisibility = LoadingVisibilityObservable(View.VISIBLE)
    val isEnabled = LoadingVisibilityObservable(false)
    val errorVisibility = LoadingVisibilityObservable<Boolean>()
    val successVisibility = LoadingVisibilityObservable<Boolean>()
    val hintVisibility = LoadingVisibilityObservable<Boolean>()
    val bannerVisibility = LoadingVisibilityObservable(View.GONE)
    val actionLiveData = SingleLiveEvent<Any>()
    val bannerText = LoadingVisibilityObservable<String>()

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
    private fun trackSelfieOrigin(origin: SelfieOrigin) {
        // Only the ENROL_SV and MCO origins send an analytics event; every other origin sends
        // nothing.
        when (origin) {
            SelfieOrigin.ENROL_SV -> analytics.trackEvent(AnalyticsEvent(SvEnrolmentCategory, SvEnrolmentSelfieAction))
            SelfieOrigin.MCO -> analytics.trackEvent(AnalyticsEvent(McoCategory, McoSelfieAction))
            else -> {}
        }
    }
}
