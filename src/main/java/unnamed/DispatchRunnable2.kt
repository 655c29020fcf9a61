package unnamed

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.Observer
import au.com.jalreto.ui.home.mco.registration.CameraFragment
import com.google.common.util.concurrent.ListenableFuture

/**
 * One runnable class shared by several callers; kind selects what runs.
 */
class DispatchRunnable2(private val kind: Int, private val target: Any?, private val arg: Any?) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            14 -> {
                // The camera provider is ready: keep it, then bind the camera whenever the view
                // model publishes its use cases, and follow the capture's events.
                val fragment = target as CameraFragment
                fragment.cameraProvider = (arg as ListenableFuture<ProcessCameraProvider>).get()
                val viewModel = fragment.cameraViewModel
                val owner = fragment.viewLifecycleOwner
                viewModel.useCaseBundleLiveData.observe(owner, Observer(CameraFragmentCallback(fragment, 0)))
                viewModel.idleLiveData.observe(owner, Observer(CameraFragmentCallback(fragment, 1)))
                viewModel.errorLiveData.observe(owner, Observer(CameraFragmentCallback(fragment, 2)))
                viewModel.successLiveData.observe(owner, Observer(CameraFragmentCallback(fragment, 3)))
                viewModel.cancelLiveData.observe(owner, Observer(CameraFragmentCallback(fragment, 4)))
                viewModel.progressLiveData.observe(owner, Observer(CameraFragmentCallback(fragment, 5)))
            }
        }
    }
}
