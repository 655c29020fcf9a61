package unnamed

import com.facebook.react.defaults.DefaultComponentsRegistry
import com.facebook.react.fabric.ComponentFactory

class ComponentsRegistryFactory {
  /**
   * Each call registers the given component factory with the native components registry.
   */
  fun register(componentFactory: ComponentFactory) {
    DefaultComponentsRegistry.register(componentFactory)
  }
}
