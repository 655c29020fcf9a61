package unnamed

/**
 * A component built on the [ComponentDependency] the container provides.
 */
class DependentComponent(val dependency: ComponentDependency?)
