/*
 * One callback class whose behaviour is chosen by classId. When invoked with a payload, it binds
 * the camera (0), reacts to preview triggers (1, 2), logs the screen (3, 4) or handles boolean
 * results (5, 6). For any other id it treats the payload as a View and takes a photo (7), flips
 * the ready state (8) or switches lens. Every branch reads or writes state held by the fragment
 * and its cameraViewModel: cameraProvider, cameraHelper, previewView and the view model's live
 * data.
 */
package unnamed

import android.content.DialogInterface
import android.net.Uri
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import au.com.jalreto.ui.home.mco.registration.CameraFragment
import au.com.jalreto.R

/**
 * Implements a function type so an instance can be passed wherever an (Any?) -> Unit callback is
 * expected; the payload must have the type its classId branch casts to, or the cast throws
 * ClassCastException.
 */
class CameraFragmentCallback(val fragment: CameraFragment, val classId: Int) :
    (Any?) -> Unit {

    override fun invoke(payload: Any?) {
        when (classId) {
            0 -> {
                // The payload must be a Triple in exactly this order, because destructuring
                // assigns by position.
                val (useCaseGroup, cameraSelector, preview) = payload as Triple<UseCaseGroup, CameraSelector, Preview>
                // Unbinds every use case from any earlier binding before the new group is bound.
                fragment.cameraProvider?.unbindAll()
                try {
                    val provider = fragment.cameraProvider
                    fragment.cameraHelper = if (provider != null) {
                        // bindToLifecycle throws UnsupportedOperationException in concurrent
                        // camera mode. It is caught below, so concurrent mode ends in the
                        // permission rationale, not a crash.
                        CameraHandle(
                            provider.bindToLifecycle(
                                fragment,
                                cameraSelector,
                                useCaseGroup
                            ),
                            provider
                        )
                    } else {
                        // With no provider the helper is cleared, yet the preview surface is still
                        // attached below.
                        null
                    }
                    preview.setSurfaceProvider(fragment.previewView.surfaceProvider)
                } catch (e: Exception) {
                    // Any exception from binding or from attaching the surface shows the
                    // permission rationale instead of propagating.
                    CameraFragment.showPermissionRationale(fragment)
                }
            }

            // onPreviewTrigger branches on classId again: 1 schedules the delayed task and 2 shows
            // the rationale.
            2 -> onPreviewTrigger(payload as Unit)
            1 -> onPreviewTrigger(payload as Unit)
            // onPermissionResult branches on classId again: 5 sets the torch from the flag, and 6
            // starts the camera or shows the settings dialog.
            6 -> onPermissionResult(payload as Boolean)
            5 -> onPermissionResult(payload as Boolean)
            4 -> {
                val pair = payload as Pair<*, *>?
                if (pair != null) {
                    // The screen is tracked only when the pair is non-null and its string form is
                    // not blank; the Uri branch below follows the same rule.
                    val string = pair.toString()
                    if (string.isNotBlank()) {
                        AnalyticsTracker3.trackScreen(fragment, "CameraFragment")
                    }
                }
            }

            3 -> {
                val path = payload as Uri?
                if (path != null) {
                    val string = path.toString()
                    if (string.isNotBlank()) {
                        AnalyticsTracker3.trackScreen(fragment, "CameraFragment")
                    }
                }
            }

            else -> invoke(payload as View)
        }
    }

    /**
     * Second dispatch for View events, reached only for ids outside 0 to 6.
     */
    fun invoke(view: View) {
        when (classId) {
            7 -> {
                val viewModel = fragment.cameraViewModel
                viewModel.idleLiveData.setValue(Unit)
                // Without a capture use case the click ends here, after the idle signal has been
                // sent.
                val imageCapture =
                    viewModel.imageCaptureUseCase ?: return
                val isReady = viewModel.cameraReady
                // When cameraReady is set, the photo goes to a file named from lastSelectedIndex;
                // otherwise it goes to a fixed temporary file, which SelfieImageSaver then
                // compresses.
                val file = if (isReady) {
                    viewModel.photoRepo.fileFor(
                        SelfiePhotoStore.attachmentFileName(
                            viewModel.lastSelectedIndex
                        )
                    )
                } else {
                    viewModel.photoRepo.fileFor("selfie_tmp")
                }
                val meta = ImageCapture.Metadata().apply {
                    // Output is mirrored only for the front lens.
                    isReversedHorizontal = viewModel.lensFacing == CameraSelector.LENS_FACING_FRONT
                }
                val outputOptions =
                    ImageCapture.OutputFileOptions.Builder(file).setMetadata(meta).build()
                try {
                    // SelfieImageSaver gets the same file so it can fall back to it when no saved
                    // URI is reported; a null cameraExecutor makes the !! throw, and the catch
                    // turns that into an error post.
                    imageCapture.takePicture(
                        outputOptions,
                        viewModel.cameraExecutor!!,
                        SelfieImageSaver(viewModel, file)
                    )
                } catch (e: Exception) {
                    viewModel.flashEnabled.postValue(false)
                    viewModel.errorLiveData.postValue(Unit)
                }
            }


            8 -> {
                val readyState = fragment.cameraViewModel.readyState
                // Flips the stored boolean; the cast throws if readyState holds null.
                readyState.setValue(!(readyState.getValue() as Boolean))
            }


            else -> {
                // Cancels any running animation, then turns the tapped view half a turn.
                view.clearAnimation()
                view.animate().rotationBy(-180F).start()
                val viewModel = fragment.cameraViewModel
                val rotation = fragment.previewView.display.rotation
                val viewPort = fragment.previewView.viewPort!!
                // In CameraX, 0 is the front lens and 1 is the back lens, so front becomes back
                // and any other value becomes front.
                viewModel.lensFacing =
                    if (viewModel.lensFacing != CameraSelector.LENS_FACING_FRONT) {
                        0
                    } else {
                        1
                    }
                // Ready is reset to false before bindCamera rebinds with the current display
                // rotation and the preview's viewport, which must not be null.
                viewModel.readyState.setValue(false)
                viewModel.bindCamera(rotation, viewPort)
                // Torch support is set from whether the current helper's camera has a flash unit;
                // nothing is set when there is no helper.
                fragment.cameraHelper?.let { cam ->
                    fragment.cameraViewModel.torchEnabled.setValue(
                        cam.cameraInfo.hasFlashUnit()
                    )
                }

            }
        }
    }

    fun onPreviewTrigger(param: Unit) {
        when (classId) {
            1 -> {
                // Runs task 1 on the preview view after a 100 ms delay.
                fragment.previewView.postDelayed(CameraFragmentTask(fragment, 1), 100L)
            }

            else -> {
                CameraFragment.showPermissionRationale(fragment)
            }
        }
    }

    fun onPermissionResult(param: Boolean) {
        when (classId) {
            5 -> {
                // Turns the torch on or off according to the flag; nothing happens when there is
                // no helper or camera control.
                fragment.cameraHelper?.getCameraControl()?.enableTorch(param)
            }

            else -> {
                if (param) {
                    // Granted: task 0 is queued on the preview view, so it runs on the main thread
                    // after the current work.
                    fragment.previewView.post(CameraFragmentTask(fragment, 0))
                } else {
                    // Denied: a dialog that cannot be dismissed by cancelling, whose buttons go to
                    // click listeners 1 (cancel) and 2 (open settings).
                    val dialog = AlertDialogBuilder(fragment.requireContext()).create()
                    dialog.setTitle(R.string.order_photo_permission)
                    dialog.setMessage(fragment.getString(R.string.order_photo_permission_message))
                    dialog.setCancelable(false)
                    dialog.setButton(
                        DialogInterface.BUTTON_NEGATIVE,
                        dialog.context.getString(R.string.label_cancel),
                        CameraDialogClickListener(fragment, 1)
                    )
                    dialog.setButton(
                        DialogInterface.BUTTON_POSITIVE,
                        fragment.getString(R.string.open_settings),
                        CameraDialogClickListener(fragment, 2)
                    )
                    dialog.show()
                }
            }
        }
    }

}
