package unnamed

import androidx.camera.core.Camera
import androidx.camera.lifecycle.ProcessCameraProvider

/**
 * The camera bound for the selfie screen, with the provider it was bound through, so the screen
 * can release it once a picture is taken.
 */
class CameraHandle(val camera: Camera, val provider: ProcessCameraProvider) : Camera by camera {

    // Set once the picture has been taken.
    var isPicTaken = false

    /**
     * Unbinds every use case, which closes the camera.
     */
    fun release() = provider.unbindAll()
}
