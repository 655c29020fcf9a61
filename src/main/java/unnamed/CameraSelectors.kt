package unnamed

import androidx.camera.core.CameraSelector

/**
 * The camera the app's scanners open.
 */
object CameraSelectors {
    @JvmField
    val DEFAULT_CAMERA: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
}
