/*
 * Writes a Location's latitude, longitude, provider, accuracy, altitude and speed into a kotlinx
 * JsonObjectBuilder. invoke and buildJson send the builder to dispatchFirst for variant 0 and to
 * dispatchOther for any other variant, each time with a fixed selector. Both dispatch methods have
 * the same body: they reduce the selector modulo a divisor computed from KeyProvider.key() and act
 * on the remainder.
 */
package unnamed

import android.location.Location
import keys.KeyProvider
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.put

public class LocationJsonBuilder(location: Location, variant: Int) : Lambda<Any?>(1), (Any?) -> Any? {
    @JvmField
    val variant: Int = variant

    @JvmField
    val location: Location = location

    // The selector is reduced by a runtime key: 2 forwards to buildJson, 3 writes the location fields.
    fun dispatchOther(selector: Int, vararg args: Any?): Unit? {
        // The divisor is only known at run time, so the branch a given selector reaches depends on
        // KeyProvider.key(). A divisor of zero would throw ArithmeticException.
        val branch = selector % (KeyProvider.key() xor 0x8ee9e2e1.toInt())
        val unit: Unit?
        if (branch != 2) {
            unit = null
            if (branch != 3) {
                return null
            }
            // args[0] must be a JsonObjectBuilder; any other argument fails this cast with
            // ClassCastException.
            val builder = args[0] as JsonObjectBuilder
            val location = this.location
            // Numbers are written through toString, so the JSON holds strings such as "-33.86"
            // rather than JSON numbers.
            builder.put("latitude", location.latitude.toString())
            builder.put("longitude", location.longitude.toString())
            builder.put("provider", location.provider)
            builder.put("accuracy", location.accuracy.toString())
            builder.put("altitude", location.altitude.toString())
            builder.put("speed", location.speed.toString())
        } else {
            buildJson(args[0] as JsonObjectBuilder)
            // Only this branch returns Unit. The field-writing branch returns null, just like an
            // unmatched remainder, so callers can't tell those two cases apart from the result.
            unit = Unit
        }
        return unit
    }

    // Same dispatch as dispatchOther, used by variant 0.
    fun dispatchFirst(selector: Int, vararg args: Any?): Unit? {
        val branch = selector % (KeyProvider.key() xor 0x8ee9e2e1.toInt())
        val unit: Unit?
        if (branch != 2) {
            unit = null
            if (branch != 3) {
                return null
            }
            val builder = args[0] as JsonObjectBuilder
            val location = this.location
            builder.put("latitude", location.latitude.toString())
            builder.put("longitude", location.longitude.toString())
            builder.put("provider", location.provider)
            builder.put("accuracy", location.accuracy.toString())
            builder.put("altitude", location.altitude.toString())
            builder.put("speed", location.speed.toString())
        } else {
            buildJson(args[0] as JsonObjectBuilder)
            unit = Unit
        }
        return unit
    }

    fun buildJson(builder: JsonObjectBuilder) {
        // Variant 0 goes to dispatchFirst and every other value goes to dispatchOther; the result
        // is discarded.
        when (variant) {
            0 -> {
                dispatchFirst(11883, builder)
                return
            }
            else -> {
                dispatchOther(60483, builder)
                return
            }
        }
    }

    /**
     * Returns whatever the dispatch returns, which is either Unit or null.
     */
    override fun invoke(builder: Any?): Any? {
        return when (variant) {
            0 -> dispatchFirst(91802, builder)
            else -> dispatchOther(38882, builder)
        }
    }
}
