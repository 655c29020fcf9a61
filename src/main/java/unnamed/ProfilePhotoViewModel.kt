package unnamed

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ProfilePhotoViewModel(
    val photoRepo: SelfiePhotoStore,
    val userProfileRepo: UserProfileRepo,
    val fetchAndSavePhotoUseCase: SelfieDownloadUseCase
) : BaseViewModel() {

    @JvmField
    val maxPhotoCount = MutableLiveData<Int>(4)
    @JvmField
    val photoCount = MutableLiveData<Int>(0)

    val isLoading = MutableLiveData<Boolean>(true)

    // photo

    private val stateLiveData = MutableLiveData<SelfieState>(SelfieState.EMPTY)

    /**
     * Assigned in init to the same object as stateLiveData.
     */
    val state: MutableLiveData<SelfieState>

    @JvmField
    val photoUriLiveData = SingleLiveEvent<Uri>()

    val photoUri = SingleLiveEvent<Uri>()

    // The selfie's camera button: the account screen opens the selfie screen.
    @JvmField
    val openSelfieEvent = SingleLiveEvent<Unit>()

    // error events

    val errorEvent = SingleLiveEvent<LoadPhotoError>()

    // Messages to show the user.
    val errors = SingleLiveEvent<String>()

    /**
     * True while the legal text is shown in place of the photo (no photo yet).
     */
    @JvmField
    val initialLegalVisibility = LoadingVisibilityObservable(true)

    init {
        state = stateLiveData

        // Replaces the EMPTY initial state before any photo is loaded.
        setState(SelfieState.SHOW_LEGAL)
    }

    fun loadPhoto() {
        // With a stored selfie URI it goes to photoUri before the state becomes PHOTO_SHOWING;
        // without one the state returns to SHOW_LEGAL.
        photoRepo.selfieUri()?.let { uri ->
            photoUri.setValue(uri)
            setState(SelfieState.PHOTO_SHOWING)
        } ?: setState(SelfieState.SHOW_LEGAL)
    }

    /**
     * Brings the stored selfie in line with the profile's selfie version.
     */
    fun uploadPhoto() {
        viewModelScope.launch { SelfieUploadCoroutine(this@ProfilePhotoViewModel).run() }
    }

    /**
     * Shows [uri] as the user's selfie.
     */
    fun setSelfie(uri: Uri) {
        photoUriLiveData.setValue(uri)
        setState(SelfieState.PHOTO_SHOWING)
    }

    /**
     * Drops the stored selfie and the one being taken; the screen goes back to its legal text.
     */
    fun deletePhoto() {
        photoRepo.reset()
        photoRepo.clearSelfie()
        setState(SelfieState.SHOW_LEGAL)
    }

    fun openCamera() = setState(SelfieState.SDK_LOADED)

    fun onNoPermissionGranted() = setState(SelfieState.ERROR)

    fun setState(state: SelfieState) {
        initialLegalVisibility.setValue(state == SelfieState.EMPTY || state == SelfieState.SHOW_LEGAL)
        stateLiveData.setValue(state)
    }
}
