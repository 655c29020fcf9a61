package unnamed

import androidx.lifecycle.ViewModel

import android.graphics.Bitmap
import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.core.ViewPort
import androidx.core.util.Preconditions
import androidx.lifecycle.MutableLiveData
import au.com.jalreto.data.models.config.SvMobileCheckoutConfig
import au.com.jalreto.ui.home.mco.registration.CameraFragmentAction
import java.util.concurrent.ExecutorService

/**
 * Builds the preview and still-capture use cases for selfie capture and publishes them through
 * useCaseBundleLiveData.
 */
class SelfieCaptureViewModel(
    @JvmField val svConfigRepo: ConfigSyncScope,
    @JvmField val photoRepo: SelfiePhotoStore,
    @JvmField val photoUtils: OrientationPreservingImageWriter,
) : ViewModel() {

    /**
     * Whether the screen's loading overlay shows; the layout binds it as a Boolean.
     */
    @JvmField
    val loadingVisibility = LoadingVisibilityObservable(false)

    @JvmField
    var imageCaptureUseCase: ImageCapture? = null

    @JvmField
    var cameraReady = false
    @JvmField
    var lensFacing = CameraSelector.LENS_FACING_FRONT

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
    var previewUseCase: Preview? = null

    @JvmField
    var lastSelectedIndex = -1

    // The display the preview is shown on, set before the camera is bound.
    @JvmField
    var displayId = -1

    /**
     * The camera screen's feedback mode: the picture taken and its results, and the actions the
     * screen is asked to take.
     */
    @JvmField
    val feedbackBitmap = MutableLiveData<Bitmap>()
    @JvmField
    val feedbackImagePath = MutableLiveData<String>()
    @JvmField
    val bitmapResult = MutableLiveData<Bitmap>()
    @JvmField
    val jsonResult = MutableLiveData<String>()
    @JvmField
    val updateUIFeedback = MutableLiveData<Boolean>()
    @JvmField
    val navigationCommands = SingleLiveEvent<CameraFragmentAction>()

    /**
     * The photo for the selfie screen, from the camera or the gallery, and the requests for
     * either.
     */
    @JvmField
    val uri = MutableLiveData<android.net.Uri>()
    @JvmField
    val cameraRequested = SingleLiveEvent<Unit>()
    @JvmField
    val galleryRequested = SingleLiveEvent<Unit>()

    fun takePhoto() = cameraRequested.setValue(Unit)

    fun pickFromGallery() = galleryRequested.setValue(Unit)

    /**
     * Deletes the stored selfie and the one being taken; [tag] names the request in the log.
     */
    fun deleteSelfie(tag: String) {
        photoRepo.reset()
        photoRepo.clearSelfie()
        android.util.Log.i(tag, "selfie deleted")
    }

    /**
     * Publishes the photo to show to every screen sharing this model.
     */
    fun setImage(context: android.content.Context, photo: android.net.Uri) = uri.setValue(photo)

    // The JSON result, kept as a string.
    @JvmField
    var jsonString: String? = null

    // True when the camera was opened to take the picture a request asks for.
    @JvmField
    var isRequestParameters = false

    @JvmField
    val flashEnabled = LoadingVisibilityObservable(false)
    @JvmField
    val torchEnabled = LoadingVisibilityObservable(false)
    @JvmField
    val readyState = LoadingVisibilityObservable(false)

    @JvmField
    val readyObserver = ResultObserver(this, 4)

    /**
     * Paired with removeObserver in onCleared, so the observer does not outlive this model.
     */
    init {
        readyState.observeForever(readyObserver)
    }

    fun bindCamera(
        rotation: Int,
        viewPort: ViewPort
    ) {
        val cameraSelectorBuilder = CameraSelector.Builder()
        // The lens direction comes from lensFacing, so set lensFacing before binding.
        cameraSelectorBuilder.requireLensFacing(lensFacing)
        val cameraSelector = cameraSelectorBuilder.build()

        val previewBuilder = Preview.Builder()
        previewBuilder.setTargetRotation(rotation)
        previewUseCase = previewBuilder.build()

        // Throws if the current config has no mobile checkout section.
        val mobileCheckoutConfig: SvMobileCheckoutConfig =
            svConfigRepo.loadConfig().mobileCheckOut!!
        val imageCaptureBuilder = ImageCapture.Builder()
        imageCaptureBuilder.setCaptureMode(
            ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY
        )
        // Caps the captured image at the configured selfie width and height.
        imageCaptureBuilder.setMaxResolution(
            Size(mobileCheckoutConfig.selfieMaxWidth, mobileCheckoutConfig.selfieMaxHeight)
        )
        imageCaptureBuilder.setTargetRotation(
            rotation
        )

        imageCaptureUseCase = imageCaptureBuilder.build()

        val useCases = listOf(previewUseCase!!, imageCaptureUseCase!!)
        Preconditions.checkArgument(!useCases.isEmpty(), "UseCase must not be empty.")
        val cameraUseCaseBundleBuilder = UseCaseGroup.Builder()
        useCases.forEach { cameraUseCaseBundleBuilder.addUseCase(it) }
        cameraUseCaseBundleBuilder.setViewPort(viewPort)
        // No effects are added, so the group holds only the viewport and the two use cases.
        val useCaseBundle = cameraUseCaseBundleBuilder.build()

        // Observers unpack the triple in this order: bundle, selector, preview.
        useCaseBundleLiveData.setValue(
            Triple(useCaseBundle, cameraSelector, previewUseCase!!)
        )
    }

    public override fun onCleared() {
        readyState.removeObserver(readyObserver)
    }
}
