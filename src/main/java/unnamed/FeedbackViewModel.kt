package unnamed

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import au.com.jalreto.data.models.feedback.mapToDomain
import au.com.jalreto.domain.models.device.UserDeviceInfo
import au.com.jalreto.domain.models.feedback.FeedbackForm
import au.com.jalreto.domain.models.feedback.map
import au.com.jalreto.exceptions.CustomMessagingException
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Retrofit

/**
 * The feedback form's two photo slots and its submission: each attached photo is uploaded to a
 * storage spot the API reserves, then the form is sent with the uploaded files.
 */
class FeedbackViewModel(
    private val syviRiaApi: SyviRiaApi,
    val photoRepo: SelfiePhotoStore
) : ViewModel() {

    /**
     * A photo slot: the stored file's uri (null when the slot is free) and its size.
     */
    class PhotoSlot(var fileUri: Uri? = null, var fileSize: Long = 0L) {
        val isNotWithinSizeLimit: Boolean
            get() = fileSize > MAX_ATTACHMENT_BYTES
    }

    val photo1 = PhotoSlot()
    val photo2 = PhotoSlot()

    val fileUri = MutableLiveData<Uri>()
    val description = MutableLiveData<String?>()
    val whenDidItHappen = MutableLiveData<String?>()

    private val mutablePhoto1FileSize = MutableLiveData(0L)
    val photo1FileSize: LiveData<Long> = mutablePhoto1FileSize
    private val mutablePhoto2FileSize = MutableLiveData(0L)
    val photo2FileSize: LiveData<Long> = mutablePhoto2FileSize

    private val mutableShowDeletePhotoOneIcon = MutableLiveData(false)
    val showDeletePhotoOneIcon: LiveData<Boolean> = mutableShowDeletePhotoOneIcon
    private val mutableShowDeletePhotoTwoIcon = MutableLiveData(false)
    val showDeletePhotoTwoIcon: LiveData<Boolean> = mutableShowDeletePhotoTwoIcon

    private val mutableIsLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = mutableIsLoading

    val openFullScreenPhoto = SingleLiveEvent<Int>()

    /** Set once the backend has taken the form. */
    val submitted = SingleLiveEvent<Unit>()

    /** Set when the form could not be sent, with the error to show. */
    val errors = SingleLiveEvent<Throwable>()

    private fun slot(index: Int): PhotoSlot? = when (index) {
        1 -> photo1
        2 -> photo2
        else -> null
    }

    /**
     * Publishes the slot's file size and whether its delete button shows.
     */
    fun refreshButtonStates(index: Int) {
        val photo = slot(index) ?: return
        val file = photoRepo.fileFor(SelfiePhotoStore.attachmentFileName(index))
        photo.fileSize = if (photo.fileUri != null && file.exists()) file.length() else 0L
        when (index) {
            1 -> {
                mutablePhoto1FileSize.value = photo.fileSize
                mutableShowDeletePhotoOneIcon.value = photo.fileUri != null
            }
            2 -> {
                mutablePhoto2FileSize.value = photo.fileSize
                mutableShowDeletePhotoTwoIcon.value = photo.fileUri != null
            }
        }
    }

    /**
     * Stores the picked image in the slot's file and returns its uri.
     */
    fun saveSelectedFileForPhotoSlot(bytes: ByteArray, slot: Int): Uri {
        val file = photoRepo.fileFor(SelfiePhotoStore.attachmentFileName(slot))
        file.writeBytes(bytes)
        return Uri.fromFile(file)
    }

    /**
     * Copies the image at [uri] into the slot's file and puts it in the slot.
     */
    fun saveSelectedFileForPhotoSlot(uri: Uri, slot: Int) {
        val bytes = photoRepo.context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return
        slot(slot)?.fileUri = saveSelectedFileForPhotoSlot(bytes, slot)
    }

    fun validatePhotoAttachment(slot: Int) = refreshButtonStates(slot)

    fun loadExistingPhotos() {
        for (index in 1..2) {
            val file = photoRepo.fileFor(SelfiePhotoStore.attachmentFileName(index))
            slot(index)?.fileUri = if (file.exists()) Uri.fromFile(file) else null
            refreshButtonStates(index)
        }
    }

    fun requestOpenFullScreenPhoto(index: Int) {
        openFullScreenPhoto.value = index
    }

    fun deleteAttachment(index: Int) {
        photoRepo.fileFor(SelfiePhotoStore.attachmentFileName(index)).delete()
        slot(index)?.fileUri = null
        refreshButtonStates(index)
    }

    /**
     * Uploads the attached photos and sends the form; the slots are cleared once it is sent.
     */
    fun submitFeedbackFormOne(
        deviceInfo: UserDeviceInfo,
        dateObtained: String,
        timeObtained: String,
        description: String,
        postalAddress: String,
        type: String
    ) {
        viewModelScope.launch {
            mutableIsLoading.value = true
            try {
                val files = (1..2).filter { slot(it)?.fileUri != null }.map { uploadAttachment(it) }
                val form = FeedbackForm(
                    inquiryType = type,
                    loyaltyId = deviceInfo.loyaltyId.orEmpty(),
                    customerName = deviceInfo.customerName.orEmpty(),
                    customerEmail = deviceInfo.customerEmail.orEmpty(),
                    customerPhoneNumber = "",
                    customerContactMethod = "email",
                    issueDescription = description,
                    analyticsId = deviceInfo.analyticsUuid.orEmpty(),
                    issueDate = dateObtained,
                    issueTime = timeObtained,
                    payAndGoTransactionDateTime = "",
                    payAndGoOrderNumber = "",
                    payAndGoStoreName = "",
                    payAndGoOrderTotal = "",
                    storeId = "",
                    storeIdWithLocation = "",
                    filesUploaded = files,
                    postalAddress = postalAddress
                )
                val response = syviRiaApi.submitFeedback(form.map())
                if (!response.isSuccessful) throw ResponseErrorMapper.mapResponseError(response)
                deleteAttachment(1)
                deleteAttachment(2)
                submitted.value = Unit
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // the form stays filled in so it can be sent again
                errors.value = e
            } finally {
                mutableIsLoading.value = false
            }
        }
    }

    private suspend fun uploadAttachment(index: Int): FeedbackForm.FileUploaded {
        val spot = syviRiaApi.reserveStorageSpots(1).storageSpots?.firstOrNull()?.mapToDomain()
            ?: throw CustomMessagingException("Unable to reserve a spot")
        val file = photoRepo.getUploadFile(photoRepo.getSlotFileName(index))
        // The client is built per upload because its base url is the storage spot's host.
        val baseUrl = "https://" + spot.storageUrl.removePrefix("https://").split("/").first() + "/"
        val service = Retrofit.Builder().baseUrl(baseUrl).build().create(BlobUploadService::class.java)
        val response = withContext(Dispatchers.IO) {
            service.uploadBlob(spot.uploadHeaders.blobType, spot.storageUrl, file.asRequestBody("image/jpeg".toMediaType()))
        }
        if (!response.isSuccessful) throw ResponseErrorMapper.mapResponseError(response)
        return FeedbackForm.FileUploaded(spot.fileName, file.name, spot.storageUrl)
    }

    companion object {
        const val MAX_ATTACHMENT_BYTES = 1000L * 1024L
    }
}
