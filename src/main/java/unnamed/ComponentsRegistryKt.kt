package unnamed

import com.facebook.react.defaults.DefaultComponentsRegistry
import com.facebook.react.fabric.ComponentFactory

class ComponentsRegistryFactory {
  /**
   * Each call returns a new registry wrapping the given component factory.
   */
  fun register(componentFactory: ComponentFactory): DefaultComponentsRegistry {
    return DefaultComponentsRegistry(componentFactory)
  }
}
