/*
 * Runs one of three camera-screen actions on a CameraFragment, chosen by step. Step 0 wires the
 * capture, flash and switch buttons, asks CameraX for the camera provider and binds the view model
 * to the preview's display. Step 1 paints the preview white and schedules step 2, which removes
 * that overlay and sets flashEnabled to true.
 */
package unnamed

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.google.common.util.concurrent.ListenableFuture

import android.graphics.drawable.ColorDrawable
import au.com.jalreto.databinding.FragmentCameraBinding
import au.com.jalreto.ui.home.mco.registration.CameraFragment

class CameraFragmentTask(
   val cameraFragment: CameraFragment,
   val step: Int = 0
) : Runnable {
   override fun run() {
      when (this.step) {
         0 -> {
            ViewExtensions.setClickAction(
               (this.cameraFragment.viewBinding as FragmentCameraBinding).cameraCaptureButton,
               CameraFragmentCallback(this.cameraFragment, 7)
            )
            ViewExtensions.setClickAction(
               (this.cameraFragment.viewBinding as FragmentCameraBinding).flashButton,
               CameraFragmentCallback(this.cameraFragment, 8)
            )
            ViewExtensions.setClickAction(
               (this.cameraFragment.viewBinding as FragmentCameraBinding).cameraSwitchButton,
               CameraFragmentCallback(this.cameraFragment, 9)
            )
            // The provider arrives asynchronously, so DispatchRunnable2 is added as a listener and
            // runs on the main thread once the future completes.
            val cameraProviderFuture: ListenableFuture<ProcessCameraProvider> = ProcessCameraProvider.getInstance(this.cameraFragment.requireContext())
            val providerListener = DispatchRunnable2(
               14,
               this.cameraFragment,
               cameraProviderFuture
            )
            val mainExecutor = ContextCompat.getMainExecutor(this.cameraFragment.requireContext())
            cameraProviderFuture.addListener(providerListener, mainExecutor)
            val cameraViewModel: SelfieCaptureViewModel = this.cameraFragment.cameraViewModel
            // getDisplay() is null while the preview view is detached, and a null view port makes
            // the !! below throw, so this step needs an attached, laid-out preview.
            val displayId: Int = this.cameraFragment.previewView.getDisplay().getDisplayId()
            val rotation: Int = this.cameraFragment.previewView.getDisplay().getRotation()
            val viewPort = this.cameraFragment.previewView.getViewPort()!!
            cameraViewModel.displayId = displayId
            cameraViewModel.bindCamera(rotation, viewPort)
         }
         1 -> {
            // -1 is opaque white as an ARGB color, so the whole preview is covered.
            this.cameraFragment.previewView.setForeground(ColorDrawable(-1))
            // After 50 ms the step-2 task removes this overlay.
            this.cameraFragment.previewView.postDelayed(CameraFragmentTask(this.cameraFragment, 2), 50L)
         }
         else -> {
            // Step 2 and any value other than 0 and 1 land here.
            this.cameraFragment.previewView.setForeground(null)
            this.cameraFragment.cameraViewModel.flashEnabled.setValue(true)
         }
      }
   }
}
