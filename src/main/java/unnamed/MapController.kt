package unnamed

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import au.com.jalreto.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Circle
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class MapController(context: Context, val locationBluetoothHelper: LocationHelper) : CoroutineScope {

    companion object {
        const val NO_PADDING = 0

        init {
            // This runs once, when the companion is first used, and sets the frame delay for every
            // ValueAnimator in the process, not just the pulse.
            ValueAnimator.setFrameDelay(0)
        }

        /**
         * Animates camera to a new position.
         *
         * @param map Google Maps instance.
         * @param target Position to animate the camera to.
         * @param bounds If set, the camera fits the bounds of this radius around [target].
         */
        suspend fun animateCameraTo(map: GoogleMap, target: LatLng, bounds: Double?) = suspendCoroutine<Unit> { cont ->

            // resumes once the animation ends
            val callback = object : GoogleMap.CancelableCallback {
                override fun onFinish() = cont.resume(Unit)
                // suspendCoroutine must be resumed exactly once, and only one of these two
                // callbacks fires. A cancelled animation surfaces in the caller as a
                // CancellationException.
                override fun onCancel() = cont.resumeWithException(CancellationException())
            }

            if (bounds == null) {
                // just do without bounds
                val update = CameraUpdateFactory.newLatLng(target)
                map.animateCamera(update, callback)
                // Returning here keeps the bounds path from starting a second animation and
                // resuming the continuation twice.
                return@suspendCoroutine
            }

            // animate with bounds
            val bounds = boundsAround(target, bounds)
            // The second argument is padding in pixels, so 0 lets the bounds touch the map edges.
            // This overload needs the map to be laid out already.
            val update = CameraUpdateFactory.newLatLngBounds(bounds, NO_PADDING)
            map.animateCamera(update, 400, callback)
        }

        /**
         * Moves camera to a new position.
         */
        fun moveCameraToZoom(controller: MapController, map: GoogleMap, target: LatLng) {
            // This jumps without animation, always at the fixed resource zoomLevel.
            CameraUpdateFactory.newLatLngZoom(target, controller.zoomLevel)
                .let {
                    map.moveCamera(it)
                }
        }

        /**
         * Calculates bounds around.
         *
         * @param center Center of the bounds.
         * @param radius Radius of the bounds.
         */
        /**
         * The point [distance] metres from [from] along [heading] degrees clockwise from north, on
         * a sphere of the earth's mean radius.
         */
        fun computeOffset(from: LatLng, distance: Double, heading: Double): LatLng {
            val angular = distance / 6371009.0
            val bearing = Math.toRadians(heading)
            val fromLat = Math.toRadians(from.latitude)
            val fromLng = Math.toRadians(from.longitude)
            val lat = asin(sin(fromLat) * cos(angular) + cos(fromLat) * sin(angular) * cos(bearing))
            val lng = fromLng + atan2(sin(bearing) * sin(angular) * cos(fromLat), cos(angular) - sin(fromLat) * sin(lat))
            return LatLng(Math.toDegrees(lat), Math.toDegrees(lng))
        }

        fun boundsAround(center: LatLng, radius: Double): LatLngBounds {
            // The corners lie on the diagonal, so radius * √2 leaves each side at radius from the
            // center. For example, radius 1000 gives a diagonal of 1414.2.
            val distance = radius * sqrt(2.0)

            return LatLngBounds(
                // south-west corner
                computeOffset(center, distance, 225.0),
                // north-east corner
                computeOffset(center, distance, 45.0),
            )
        }
    }

    val scope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    // pulse animation
    val pulseDuration = resourceValue(R.integer.pulse_duration, context).toLong()
    val animDelay = resourceValue(R.integer.anim_delay, context).toLong()
    val staggerDuration = resourceValue(R.integer.stagger_duration, context).toLong()
    val zoomLevel = resourceValue(R.integer.zoom_level, context).toFloat()
    val radius = resourceValue(R.integer.radius, context).toFloat()
    val pulseColor = context.getColor(R.color.pulse_color)
    var pulseMinSize = resourceValue(R.integer.pulse_min_size, context)
    var pulseMaxSize = resourceValue(R.integer.pulse_max_size, context)
    val markerBitmap: Bitmap = resourceBitmap(R.drawable.ico_location_pin, context)
    val markerSize = resourceValue(R.integer.marker_size, context)

    val pendingMarkers = arrayListOf<Any>()

    /** The store locator's name for [pendingMarkers]. */
    val markerCache: ArrayList<Any>
        get() = pendingMarkers

    /** The map the pulse is drawn on; the store locator sets it once its map is ready. */
    var googleMap: GoogleMap? = null

    /**
     * The padding is 15% of the screen width, so a 1080 px wide screen gives 162.
     */
    val cameraPadding = (context.resources.displayMetrics.widthPixels * 0.15).toInt()

    lateinit var pulseAnimator: ValueAnimator

    /**
     * Properties are initialized in declaration order, so this block must stay below the pulse
     * fields that startPulse reads.
     */
    init {
        startPulse()
    }

    /**
     * Starts the endlessly repeating pulse animation.
     */
    fun startPulse() {
        pulseAnimator = ValueAnimator.ofFloat(pulseMinSize.toFloat(), pulseMaxSize.toFloat()).apply {
            duration = pulseDuration
            interpolator = AccelerateDecelerateInterpolator()
            // With RESTART, each cycle jumps from pulseMaxSize back to pulseMinSize instead of
            // reversing.
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener(AnimatorUpdateHandler(this@MapController, 1))
            start()
        }
    }

    /**
     * The map has loaded: the pulse goes on. It runs from construction, so a new one starts only
     * when the last was stopped, and never two at once.
     */
    fun startMap() {
        if (!pulseAnimator.isStarted) {
            startPulse()
        }
    }

    /**
     * Pulses [marker] alone: the circles pulsed so far leave the map, and a circle in the pulse
     * colour is put at the marker, followed by the pulse. Does nothing while no map is set.
     */
    fun startAnimationWithSingleMarker(marker: Marker) {
        val map = googleMap ?: return
        pendingMarkers.filterIsInstance<Circle>().forEach { it.remove() }
        pendingMarkers.clear()
        val circle = CameraStateUtils.createCircle(marker.position, map)
        circle.fillColor = pulseColor
        pendingMarkers.add(marker)
        pendingMarkers.add(circle)
    }

}

/**
 * An integer resource of the map's look.
 */
private fun resourceValue(id: Int, context: Context): Int = context.resources.getInteger(id)

/**
 * A drawable resource drawn into a bitmap at its own size.
 */
private fun resourceBitmap(id: Int, context: Context): Bitmap = ContextCompat.getDrawable(context, id)!!.toBitmap()
