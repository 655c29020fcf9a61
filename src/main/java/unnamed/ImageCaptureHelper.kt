/*
 * Supplies a detached, throwaway SurfaceTexture-backed surface for surface requests and discards
 * any image that arrives. The surface and texture are released when the request's callback fires.
 * Acquisition errors are logged and failures are printed, so nothing here retains frames or
 * rethrows errors.
 */
package unnamed

import android.graphics.SurfaceTexture
import android.util.Log
import android.view.Surface
import com.google.android.gms.tasks.OnFailureListener

class ImageCaptureHelper() : SurfaceRequestListener, CaptureListener, ImageAvailableListener, OnFailureListener {

    // The owner is accepted but not used
    constructor(owner: CaptureOwner) : this()

    override fun onSurfaceRequested(request: SurfaceRequestHolder) {
        val surfaceTexture = SurfaceTexture(0)
        // The buffer size is set to the requested resolution, for example 1280 by 720, so the
        // producer writes frames of that size.
        surfaceTexture.setDefaultBufferSize(
            request.resolution.width,
            request.resolution.height
        )
        // Detaching leaves the texture bound to no GL context, since nothing here draws its
        // frames.
        surfaceTexture.detachFromGLContext()
        val surface = Surface(surfaceTexture)

        // The callback passed here frees both the surface and its texture, in that order, once the
        // request is done with the surface.
        request.provideSurface(
            surface,
            FlowCacheUtils.directExecutor()
        ) {
            surface.release()
            surfaceTexture.release()
        }
    }

    override fun onImageAvailable(image: ImageProxyAcquirer) {
        try {
            // use closes the acquired image right after logging, so images are never held.
            image.acquireLatestImage().use { imageProxy ->
                Log.d("ImageCapture", "Discarding ImageProxy which was inadvertently acquired: $imageProxy")
            }
        } catch (e: IllegalStateException) {
            // The exception is logged and swallowed, so a failed acquisition does not propagate to
            // the caller.
            Log.e("ImageCapture", "Failed to acquire latest image.", e)
        }
    }

    override fun onFailure(e: Exception) {
        println(e.message)
    }
}
