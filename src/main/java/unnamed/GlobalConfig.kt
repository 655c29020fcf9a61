package unnamed

/**
 * The component's module for the app-wide bindings (database, context-bound singletons).
 */
class GlobalConfig
