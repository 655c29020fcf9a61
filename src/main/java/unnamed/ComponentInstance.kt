package unnamed

/**
 * The component ProcessHelper builds for the component container; it carries no state.
 */
class ComponentInstance
