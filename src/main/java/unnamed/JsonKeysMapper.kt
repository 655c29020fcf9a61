/*
 * Function object that turns a JSONObject into a Sequence. Both invoke and map pick one of three
 * mapper methods by mode, and each call passes its own selector constant. The three mappers have
 * identical bodies: the remainder of the selector modulo a divisor derived from KeyProvider.key()
 * decides the work. A remainder of 3 hands the object's names() to LocationSource.invokeKeyed with
 * keyHelper. A remainder of 2 re-enters map with the same object, and any other remainder yields
 * null.
 */
package unnamed

import kotlin.jvm.internal.Lambda

import org.json.JSONObject

import ua.KeyProvider

/**
 * Maps a JSONObject to a Sequence that [LocationSource] builds from its names;
 * [mode] selects which dispatch variant is used.
 */
class JsonKeysMapper(
    val keyHelper: LocationSource,
    val mode: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    fun mapPrimary(selector: Int, vararg args: Any?): Sequence<*>? {
        val branch = selector % (KeyProvider.key() xor 0x8ee9e2e1.toInt())
        val sequence: Sequence<*>?
        if (branch != 2) {
            if (branch != 3) {
                return null
            }
            // A null argument fails this cast with an exception, while branch 2 lets null through
            // to map.
            val json = args[0] as JSONObject
            val names = json.names()
            sequence = LocationSource.invokeKeyed(58327, keyHelper, names) as Sequence<*>?
        } else {
            sequence = map(args[0] as JSONObject?)
        }
        return sequence
    }

    fun mapFallback(selector: Int, vararg args: Any?): Sequence<*>? {
        val branch = selector % (KeyProvider.key() xor 0x8ee9e2e1.toInt())
        val sequence: Sequence<*>?
        if (branch != 2) {
            if (branch != 3) {
                return null
            }
            val json = args[0] as JSONObject
            val names = json.names()
            sequence = LocationSource.invokeKeyed(58327, keyHelper, names) as Sequence<*>?
        } else {
            sequence = map(args[0] as JSONObject?)
        }
        return sequence
    }

    fun mapSecondary(selector: Int, vararg args: Any?): Sequence<*>? {
        val branch = selector % (KeyProvider.key() xor 0x8ee9e2e1.toInt())
        val sequence: Sequence<*>?
        if (branch != 2) {
            if (branch != 3) {
                return null
            }
            val json = args[0] as JSONObject
            val names = json.names()
            sequence = LocationSource.invokeKeyed(58327, keyHelper, names) as Sequence<*>?
        } else {
            sequence = map(args[0] as JSONObject?)
        }
        return sequence
    }

    fun map(json: JSONObject?): Sequence<*>? {
        return when (mode) {
            0 -> mapPrimary(90723, json)
            1 -> mapSecondary(10803, json)
            else -> mapFallback(78843, json)
        }
    }

    override fun invoke(json: Any?): Any? {
        return when (mode) {
            0 -> mapPrimary(25922, json)
            1 -> mapSecondary(46442, json)
            else -> mapFallback(79922, json)
        }
    }
}
