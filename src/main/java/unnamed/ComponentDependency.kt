package unnamed

/**
 * A component another component is built on.
 */
interface ComponentDependency
