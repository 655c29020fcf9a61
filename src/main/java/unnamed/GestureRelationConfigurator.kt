/*
 * Records how gesture handlers relate to each other. For each handler tag it reads three optional
 * integer lists from a React Native config map into three sparse arrays, and it installs itself as
 * the handler's interaction controller. A key that is present replaces that tag's entry; an absent
 * key leaves any earlier entry in place.
 */
package unnamed

import android.util.SparseArray

import com.facebook.react.bridge.ReadableMap

class GestureRelationConfigurator : HandlerInteractionController {
    @JvmField
    val waitForMap = SparseArray<IntArray>()

    @JvmField
    val simultaneousMap = SparseArray<IntArray>()

    @JvmField
    val blocksMap = SparseArray<IntArray>()

    fun configure(handler: BaseGestureHandler, config: ReadableMap) {
        handler.interactionController = this
        if (config.hasKey("waitFor")) {
            waitForMap.put(handler.tag, readIntArray(config, "waitFor"))
        }
        if (config.hasKey("simultaneousHandlers")) {
            simultaneousMap.put(handler.tag, readIntArray(config, "simultaneousHandlers"))
        }
        if (config.hasKey("blocksHandlers")) {
            blocksMap.put(handler.tag, readIntArray(config, "blocksHandlers"))
        }
    }

    companion object {
        @JvmStatic
        fun readIntArray(map: ReadableMap, key: String): IntArray {
            val array = map.getArray(key)
            // A key that is present but holds null fails the !! here; each element is read with
            // getInt.
            val size = array!!.size()
            val intArray = IntArray(size)
            for (i in 0 until size) {
                intArray[i] = array.getInt(i)
            }
            return intArray
        }
    }
}
