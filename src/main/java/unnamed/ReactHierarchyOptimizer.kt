/*
 * Hooks React Native hierarchy optimization into the UI manager. Each call queues one UI block
 * bound to this optimizer. If the UIManagerModule is not found, the call does nothing.
 */
package unnamed

import com.facebook.react.bridge.ReactContext
import com.facebook.react.uimanager.UIManagerModule

class ReactHierarchyOptimizer(private val reactContext: ReactContext) : ShadowLayout() {
  override fun optimizeHierarchy(nativeViewHierarchyOptimizer: KeysetBuilder) {
    reactContext.getNativeModule(UIManagerModule::class.java)?.apply {
      // 12 selects this optimizer's work in the shared UI block class
      addUIBlock(IndexedUIBlock(this@ReactHierarchyOptimizer, 12))
    }
  }

  companion object {

    const val INITIAL_TAG = 0
  }
}
