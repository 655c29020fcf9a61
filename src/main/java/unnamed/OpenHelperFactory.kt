package unnamed

/**
 * Creates the open helper for a database from its open configuration.
 */
fun interface OpenHelperFactory {
    fun create(config: DatabaseOpenConfig): OpenHelper
}
