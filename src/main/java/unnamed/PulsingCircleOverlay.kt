/*
 * Draws two circles at a map location and pulses them with an endlessly restarting ValueAnimator,
 * growing each radius while fading its fill. The peak radius is computed once from the camera zoom
 * at construction. Every frame passes the animated value through applyPulse to both circles. The
 * object is a main-thread coroutine scope; clearPulsingOverlay stops the animation, removes the
 * circles and cancels that scope.
 */
package unnamed

import android.animation.ValueAnimator
import android.content.Context
import android.view.animation.AccelerateDecelerateInterpolator
import au.com.jalreto.R
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.LatLng
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

class PulsingCircleOverlay(
    context: Context,
    googleMap: GoogleMap,
    latitude: Double,
    longitude: Double
) : CoroutineScope by MainScope() {

    val durationMillis = integerResource(R.integer.monument_view_animation_duration, context)
    val delayMillis: Long = integerResource(R.integer.monument_view_animation_delay, context).toLong()
    private val intervalMillis: Long = integerResource(R.integer.anim_pulse_interval, context).toLong()
    private val baseRadius: Float = integerResource(R.integer.monument_store_pulse_base_radius, context).toFloat()
    private val alphaScale: Float = integerResource(R.integer.monument_store_pulse_alpha_scale, context).toFloat()
    private val fillColor = context.getColor(R.color.blackActionButton)
    private var zoomRadius = integerResource(R.integer.store_ring_base_radius, context)

    val innerCircle: Circle
    val outerCircle: Circle
    private val animator: ValueAnimator

    /**
     * The resource value in zoomRadius is overwritten by a linear function of zoom; for example,
     * zoom 12.153117 gives 303 and zoom 16.311943 gives about 65.
     */
    init {
        // pulse radius shrinks linearly as the camera zooms in
        zoomRadius =
            ((googleMap.cameraPosition.zoom - 12.153117) * -238f / 4.158826).toInt() + 303

        val radius = zoomRadius

        val latLng = LatLng(latitude, longitude)
        innerCircle = CameraStateUtils.createCircle(latLng, googleMap)
        outerCircle = CameraStateUtils.createCircle(latLng, googleMap)

        // The animation runs from 0 to the peak radius, and its end value is fixed here.
        this.animator = ValueAnimator.ofFloat(0f, radius.toFloat()).apply {
            duration = durationMillis.toLong()

            interpolator = AccelerateDecelerateInterpolator()
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE

            // Both circles receive the same value each frame, so they get the same radius and
            // alpha.
            addUpdateListener { value ->
                val latestRadius = value.animatedValue as Float

                applyPulse(this@PulsingCircleOverlay, innerCircle, latestRadius.toDouble())

                applyPulse(this@PulsingCircleOverlay, outerCircle, latestRadius.toDouble())
            }

            start()
        }
    }

    /**
     * Stops the pulse and takes both rings off the map; the overlay is not used again.
     */
    fun clearPulsingOverlay() {
        // Cancelling the animator first stops frames from updating circles that are about to be
        // removed.
        animator.cancel()
        innerCircle.remove()
        outerCircle.remove()
        cancel()
    }

    companion object {
        const val INITIAL_FRAME = 0

        /**
         * setFrameDelay is static, so it sets the frame delay for every ValueAnimator once this
         * class loads.
         */
        init {
            ValueAnimator.setFrameDelay(INITIAL_FRAME.toLong())
        }

        @JvmStatic
        fun applyPulse(overlay: PulsingCircleOverlay, circle: Circle, animatedRadius: Double) {
            val maxRadius: Double = overlay.zoomRadius.toDouble()
            // For example, a value of 150, a peak of 303 and a base of 10 give 150*303/10*0.1,
            // about 454 metres.
            circle.radius = animatedRadius * maxRadius / overlay.baseRadius * .1
            // Alpha falls from alphaScale*0.7 at value 0 to 0 at the peak; for example, a scale of
            // 255 starts at 178. The clamp keeps it within 0 to 255.
            val alpha255: Int = ((maxRadius - animatedRadius) * overlay.alphaScale * .7 / maxRadius).toInt()
            val clampedAlpha = max(
                min(alpha255, 255), 0
            )
            circle.fillColor = overlay.fillColor.withAlpha255(clampedAlpha)
        }
    }
}
