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

    val maxPhotoCount = MutableLiveData<Int>(4)
    val photoCount = MutableLiveData<Int>(0)

    val isLoading = MutableLiveData<Boolean>(true)

    // photo

    private val stateLiveData = MutableLiveData<SelfieState>(SelfieState.EMPTY)

    /**
     * Assigned in init to the same object as stateLiveData.
     */
    val state: MutableLiveData<SelfieState>

    val photoUriLiveData = SingleLiveEvent<Uri>()

    val photoUri = SingleLiveEvent<Uri>()

    // error events

    val errorEvent = SingleLiveEvent<LoadPhotoError>()

    // Messages to show the user.
    val errors = SingleLiveEvent<String>()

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

    fun openCamera() = setState(SelfieState.SDK_LOADED)

    fun onNoPermissionGranted() = setState(SelfieState.ERROR)

    fun setState(state: SelfieState) {
        stateLiveData.setValue(state)
    }
}
