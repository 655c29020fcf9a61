/*
 * Receives the CameraX save result for a selfie and reports it through the view model's live data.
 * When the camera is marked ready, the saved file is recompressed in place and posted with the
 * selected index. Otherwise it is written to a compressed copy, shrunk until it fits the
 * configured byte limit, copied back over the original and posted as the new photo. A capture
 * error turns off the flash flag and posts an error; a file that cannot be decoded also posts an
 * error.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import java.io.File

 class SelfieImageSaver(
    val viewModel: SelfieCaptureViewModel,
    val imageFile: File
) : ImageCapture.OnImageSavedCallback {

    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        // When CameraX reports no saved URI, the file given at construction is used instead.
        val uri = output.savedUri ?: Uri.fromFile(imageFile)
        val file = File(uri.path!!)

        with(viewModel) {
            flashEnabled.postValue(false)

            if (cameraReady) {
                OrientationPreservingImageWriter.recompressKeepOrientation(file)

                val successPair = Uri.fromFile(file) to lastSelectedIndex
                // In this branch, success is posted through cancelLiveData as a pair of file URI
                // and index.
                cancelLiveData.postValue(successPair)

            } else {
                val mobileCheckOut = photoUtils.svConfigRepo.loadConfig().mobileCheckOut!!

                val originalPath = file.absolutePath
                val compressedFile = File(
                    photoUtils.jalreTo.applicationContext.filesDir,
                    "compressed_image.jpg"
                )

                val originalBitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return errorLiveData.postValue(Unit)
                OrientationPreservingImageWriter.saveBitmapKeepOrientation(originalPath, originalBitmap, compressedFile)

                // Shrink by 50px per step until the file fits the configured size
                var attempt = 1
                // Each pass rescales a fresh decode of the original, not the last result. For
                // example, 1000x800 becomes 950x750, then 900x700, until the file is at or below
                // selfieMaxBytes.
                while (compressedFile.length() > mobileCheckOut.selfieMaxBytes) {
                    val scaledBitmap = BitmapFactory.decodeFile(file.absolutePath).run {
                        Bitmap.createScaledBitmap(this, width - attempt * 50, height - attempt * 50, true)
                    }

                    OrientationPreservingImageWriter.saveBitmapKeepOrientation(originalPath, scaledBitmap, compressedFile)
                    attempt++
                }

                // The compressed result overwrites the captured file, so uri now refers to the
                // smaller image.
                compressedFile.copyTo(target = file, overwrite = true)

                successLiveData.postValue(uri)
                // The selfie screen shows the new photo from the shared model.
                viewModel.uri.postValue(uri)
            }
        }
    }

    override fun onError(exc: ImageCaptureException) {
        viewModel.apply {
            flashEnabled.postValue(false)
            errorLiveData.postValue(Unit)
        }
    }
}
