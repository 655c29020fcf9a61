package unnamed

import android.util.Size
import au.com.jalreto.data.models.config.SvMobileCheckoutConfig
import java.util.concurrent.ExecutorService

/**
 * Builds the preview and still-capture use cases for selfie capture and publishes them through
 * useCaseBundleLiveData.
 */
class SelfieCaptureViewModel(
    @JvmField val svConfigRepo: SvConfigRepo,
    @JvmField val photoRepo: SelfiePhotoRepo,
    @JvmField val photoUtils: QNAndroidUtils,
) : BaseViewModel2() {
    @JvmField
    var imageCaptureUseCase: ImageCaptureUseCase? = null

    @JvmField
    var cameraReady = false
    @JvmField
    var captureMode = 0

    @JvmField
    val idleLiveData = SingleLiveEvent<Any?>()
    @JvmField
    val progressLiveData = SingleLiveEvent<Any?>()
    @JvmField
    val errorLiveData = SingleLiveEvent<Any?>()
    @JvmField
    val useCaseBundleLiveData = SingleLiveEvent<Any?>()
    @JvmField
    val successLiveData = SingleLiveEvent<Any?>()
    @JvmField
    val cancelLiveData = SingleLiveEvent<Any?>()

    // The photo just taken for a feedback form, until the form takes it.
    @JvmField
    val selfieCaptured = androidx.lifecycle.MutableLiveData<android.net.Uri?>()

    @JvmField
    var cameraExecutor: ExecutorService? = null

    @JvmField
    var previewUseCase: PreviewUseCase? = null

    @JvmField
    var lastSelectedIndex = -1

    @JvmField
    val flashEnabled = AnalyticsStringConstants(false)
    @JvmField
    val torchEnabled = AnalyticsStringConstants(false)
    @JvmField
    val readyState = AnalyticsStringConstants(false)

    @JvmField
    val readyObserver = ResultObserver(this, 4)

    /**
     * Paired with removeObserver in onCleared, so the observer does not outlive this model.
     */
    init {
        readyState.addObserver(readyObserver)
    }

    fun bindCamera(
        rotation: Int,
        viewPort: CameraViewPort
    ) {
        val cameraSelectorBuilder = FontCompatHelper(3)
        // The lens direction comes from captureMode, so set captureMode before binding.
        cameraSelectorBuilder.addLensFacing(captureMode)
        CameraSelector.defaultSelector
        val selectorFilters = cameraSelectorBuilder.filters as LinkedHashSet<Any?>
        val cameraSelector = CameraSelector()
        cameraSelector.filters = selectorFilters

        val previewBuilder = ValueHolder(5)
        (previewBuilder.value as MutableOptions).insert(ImageConfig.TARGET_ROTATION, rotation)
        (previewBuilder.value as MutableOptions).insert(ImageConfig.REQUESTED_ROTATION, rotation)
        val previewConfig = previewBuilder.buildConfig()
        ImageConfig.validateConfig(previewConfig)
        previewUseCase = PreviewUseCase(previewConfig)
            .apply {
                surfaceSetting = PreviewUseCase.DEFAULT_SURFACE_SETTING
            }

        // Throws if the current config has no mobile checkout section.
        val mobileCheckoutConfig: SvMobileCheckoutConfig =
            SvConfigRepo.currentConfig(svConfigRepo).mobileCheckOut!!
        val imageCaptureBuilder = ImageCaptureBuilder(0)
        val imageCaptureOptions = imageCaptureBuilder.options
        imageCaptureOptions.insert(
            UseCaseConfig.CAPTURE_MODE,
            0
        )
        // Caps the captured image at the configured selfie width and height.
        imageCaptureOptions.insert(
            ImageConfig.MAX_SIZE,
            Size(mobileCheckoutConfig.selfieMaxWidth, mobileCheckoutConfig.selfieMaxHeight)
        )
        imageCaptureOptions.insert(
            ImageConfig.TARGET_ROTATION,
            rotation
        )

        imageCaptureUseCase = imageCaptureBuilder.build()

        val cameraUseCaseBundleBuilder = CameraUseCaseBundleBuilder()
        val useCases = cameraUseCaseBundleBuilder.useCases
        useCases.add(previewUseCase!!)
        useCases.add(imageCaptureUseCase!!)
        cameraUseCaseBundleBuilder.viewPort = viewPort
        Checks.checkArgument(!useCases.isEmpty(), "UseCase must not be empty.")
        val extras = cameraUseCaseBundleBuilder.extras
        val extrasIterator = extras.iterator()
        // The bundle is built only when no extras are registered. A non-null extra throws
        // ClassCastException and a null one throws NullPointerException.
        if (extrasIterator.hasNext()) {
            // Any registered extra fails the cast to its expected type
            if (extrasIterator.next() != null) {
                throw ClassCastException()
            }
            throw NullPointerException()
        }
        val useCaseBundle = UseCaseBundle(cameraUseCaseBundleBuilder.viewPort, useCases, extras)

        // Observers unpack the triple in this order: bundle, selector, preview.
        useCaseBundleLiveData.emit(
            Triple(useCaseBundle, cameraSelector, previewUseCase!!)
        )
    }

    public override fun onCleared() {
        readyState.removeObserver(readyObserver)
    }
}
