/*
 * Reports camera capabilities as a JSON array or as value pairs. route turns its argument into a
 * selector, the remainder of i modulo the runtime key xor a constant, and handles three cases
 * itself, passing every other selector to dispatch. One case adds one JSON object per camera id,
 * each written by CameraEntryWriter. Another takes the largest JPEG output dimensions from a
 * StreamConfigurationMap, and a third takes the high-speed video frame-rate bounds. routeStatic
 * takes the provider instance, characteristics and map as loose arguments and calls back into
 * route.
 */
package unnamed

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.params.StreamConfigurationMap
import android.util.Range
import android.util.Size
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import protection.KeyProvider

class CameraInfoProvider(
    @JvmField val appContext: Context,
    disclosureService: DisclosureService
) :
    BaseStatusProvider(
        StringDecoder.decode(24846),
        DisclosureProviderFactory(appContext, disclosureService, 21)
    ) {

    /**
     * The continuation goes in as the only extra argument, and route's return value comes straight
     * back. When that value is the coroutine suspended marker, the caller suspends; any other
     * value is returned at once as the result.
     */
    override suspend fun loadCameraIds(): Any? =
        suspendCoroutineUninterceptedOrReturn { continuation -> route(2161, continuation) }

    // The operation is selected by the remainder of i against the runtime key
    fun route(i: Int, vararg os: Any?): Any? {
        // Each case below, and the gates inside them, compute the same divisor again; nothing
        // caches it.
        val selector = i % (KeyProvider.key() xor 0x8ee9e2e1.toInt())
        var result: Any? = null
        when (selector) {
            1 -> {
                // One JSON object per camera id reported by the camera service
                val systemService = appContext.getSystemService(Context.CAMERA_SERVICE)
                // A missing or different service gives a null manager here, and the builder then
                // returns an empty array instead of throwing.
                val manager = systemService as? CameraManager
                result = buildJsonArray {
                    if (manager != null) {
                        // When no ids come back, the array stays empty.
                        val cameraIds = CameraUtils.cameraIdsOf(manager)
                        if (cameraIds != null) {
                            for (cameraId in cameraIds) {
                                // The explicit label is needed because plain this inside
                                // buildJsonArray is the array builder, not the provider.
                                addJsonObject(CameraEntryWriter(manager, cameraId, this@CameraInfoProvider, 11))
                            }
                        }
                    }
                }
            }
            5 -> {
                // Largest JPEG output dimensions
                val map = os[0] as StreamConfigurationMap
                // Sizes are queried only when a second remainder test on a fixed number equals 1;
                // otherwise the map is never read and the result stays null.
                var sizes: Array<Size>? =
                    if (97201 % (KeyProvider.key() xor 0x8ee9e2e1.toInt()) != 1) null
                    else map.getOutputSizes(ImageFormat.JPEG)
                // An empty array is folded into null because maxOf throws NoSuchElementException
                // on an empty array.
                if (sizes == null || sizes.isEmpty()) {
                    sizes = null
                }
                if (sizes != null) {
                    // Each maximum is taken in its own pass, so the pair can combine values from
                    // two different sizes.
                    val maxWidth = sizes.maxOf { ContextUtils.widthOf(it) }
                    val maxHeight = sizes.maxOf { CameraUtils.heightOf(it) }
                    result = Pair(maxWidth, maxHeight)
                }
            }
            6 -> {
                // Lowest and highest high-speed video frame rates
                val characteristics = os[0] as CameraCharacteristics
                val map = os[1] as StreamConfigurationMap
                // When its remainder test fails, a null key is passed, and a null capability list
                // means no result.
                val capabilities = ContextUtils.getCharacteristic(
                    characteristics,
                    if (72361 % (KeyProvider.key() xor 0x8ee9e2e1.toInt()) != 1) null
                    else CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES
                ) as IntArray?
                if (capabilities != null &&
                    capabilities.contains(CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_CONSTRAINED_HIGH_SPEED_VIDEO)
                ) {
                    val ranges: Array<Range<Int>>? =
                        if (81001 % (KeyProvider.key() xor 0x8ee9e2e1.toInt()) != 1) null
                        else map.highSpeedVideoFpsRanges
                    // The emptiness check protects minOf and maxOf, which throw on an empty array.
                    if (ranges != null && ranges.size != 0) {
                        // The lowest lower bound and the highest upper bound are taken separately;
                        // these casts throw ClassCastException if a helper returns something other
                        // than Int.
                        val minP = ranges.minOf { CameraUtils.lowerOf(it) as Int }
                        val maxP = ranges.maxOf { CameraUtils.upperOf(it) as Int }
                        result = Pair(minP, maxP)
                    }
                }
            }
            else -> return dispatch(selector, *os)
        }
        // Stays null whenever a branch finds nothing to report.
        return result
    }

    companion object {
        @JvmStatic
        fun routeStatic(i: Int, vararg os: Any?): Pair<*, *>? {
            // Uses the same divisor as route, so selectors here come from the same key.
            val selector = i % (KeyProvider.key() xor 0x8ee9e2e1.toInt())
            val pair: Pair<*, *>?
            if (selector != 3) {
                if (selector != 4) {
                    // Any selector other than 3 or 4 gives null and calls nothing.
                    return null
                }
                // The arguments must be in this order: the provider, then the characteristics,
                // then the map. A wrong type throws ClassCastException.
                pair = (os[0] as CameraInfoProvider).route(
                    76686,
                    os[1] as CameraCharacteristics,
                    os[2] as StreamConfigurationMap
                ) as Pair<*, *>?
            } else {
                pair = (os[0] as CameraInfoProvider).route(36725, os[1] as StreamConfigurationMap) as Pair<*, *>?
            }
            return pair
        }
    }
}
