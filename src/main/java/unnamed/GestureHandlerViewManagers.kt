package unnamed

import com.facebook.react.bridge.ModuleSpec

/**
 * Singleton providing [ModuleSpec]s for the views managed by this package.
 */
internal object GestureHandlerViewManagers : () -> Map<String, ModuleSpec> {
  /** Returns a map of [ModuleSpec]s for the views managed by this package. */
  override fun invoke(): Map<String, ModuleSpec> =
      mapOf(
          "RNGestureHandlerRootView" to ModuleSpec.viewManagerSpec { RNGestureHandlerRootViewManager() },
          "RNGestureHandlerButton" to ModuleSpec.viewManagerSpec { RNGestureHandlerButtonViewManager() },
      )
}
