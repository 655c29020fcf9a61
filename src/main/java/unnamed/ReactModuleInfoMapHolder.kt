/*
 * Gives React Native the module info map it was built with, cast unchecked to String keys; it is
 * the same map object, not a copy.
 */
package unnamed

import com.facebook.react.module.model.ReactModuleInfo
import com.facebook.react.module.model.ReactModuleInfoProvider

class ReactModuleInfoMapHolder(
    private val reactModuleInfoMap: HashMap<*, *>,
    private val index: Int
) : ReactModuleInfoProvider {

    @Suppress("UNCHECKED_CAST")
    override fun getReactModuleInfos(): Map<String, ReactModuleInfo> = reactModuleInfoMap as Map<String, ReactModuleInfo>
}
