/*
 * Supplies React Native module metadata for one of four modules picked by kind, returning a new
 * single-entry map on each call. Three entries are written from literals with every flag false,
 * while the gesture-handler entry is read from the module class's gz5 annotation.
 */
package unnamed

import com.facebook.react.module.model.ReactModuleInfo
import com.swmansion.gesturehandler.react.RNGestureHandlerModule
import java.util.HashMap

class ReactModuleInfoProvider2(val kind: Int) : hz5 {

    override fun a(): Map<String, ReactModuleInfo> {
        when (this.kind) {
            0 -> {
                val hashMap = HashMap<String, ReactModuleInfo>()
                hashMap.put("RNHapticFeedback", ReactModuleInfo("RNHapticFeedback", "RNHapticFeedback",
                    false, false, false, false))
                return hashMap
            }
            1 -> {
                val hashMap = HashMap<String, ReactModuleInfo>()
                hashMap.put("RNVectorIcons", ReactModuleInfo("RNVectorIcons", "RNVectorIcons",
                    false, false, false, false))
                return hashMap
            }
            2 -> {
                // The !! makes a missing annotation throw NullPointerException instead of
                // returning a map.
                val annotation = RNGestureHandlerModule::class.java.getAnnotation(gz5::class.java)!!
                val ann = annotation as gz5
                // The key is a literal while the info's name comes from the annotation, and the
                // class name is the fully qualified Java name; its final flag is true, unlike the
                // other entries.
                return mutableMapOf(
                    Pair("RNGestureHandlerModule", ReactModuleInfo(
                        ann.name, RNGestureHandlerModule::class.java.name,
                        ann.canOverrideExistingModule, ann.needsEagerInit,
                        ann.isCxxModule, true))
                )
            }
            else -> {
                val hashMap = HashMap<String, ReactModuleInfo>()
                hashMap.put("RNSModule", ReactModuleInfo("RNSModule", "RNSModule",
                    false, false, false, false))
                return hashMap
            }
        }
    }
}
