package unnamed

/**
 * Builds the application's component.
 */
interface ComponentProvider {
    fun createComponent(): DependencyGraph
}
