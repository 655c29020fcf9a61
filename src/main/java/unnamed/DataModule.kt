package unnamed

/**
 * The component's module for the stored-data bindings.
 */
class DataModule
